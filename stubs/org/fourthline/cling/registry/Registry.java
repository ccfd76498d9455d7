/*
 * Stand-in for cling (org.fourthline.cling), the UPnP library, which no registry here serves. The TV
 * is a device that is not here: the registry holds the renderers that the run or a test adds
 * (Registry.addDevice), a search reports them to the registry listeners, and AVTransport /
 * RenderingControl actions on a renderer succeed and change its state (URI, transport state,
 * volume), which the Get* actions read back. No network.
 * The devices known on the network and the listeners told of them.
 */
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.DeviceType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Registry {
    private final List<RegistryListener> listeners = new ArrayList<>();
    private final List<RemoteDevice> remoteDevices = new ArrayList<>();

    public synchronized void addListener(RegistryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    public synchronized Collection<RegistryListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    /**
     * A device appears on the network: it is kept and the listeners are told.
     */
    public void addDevice(RemoteDevice device) {
        synchronized (this) {
            if (remoteDevices.contains(device)) {
                return;
            }
            remoteDevices.add(device);
        }
        for (RegistryListener listener : getListeners()) {
            listener.remoteDeviceAdded(this, device);
        }
    }

    /**
     * A device leaves the network.
     */
    public boolean removeDevice(RemoteDevice device) {
        synchronized (this) {
            if (!remoteDevices.remove(device)) {
                return false;
            }
        }
        for (RegistryListener listener : getListeners()) {
            listener.remoteDeviceRemoved(this, device);
        }
        return true;
    }

    public synchronized Collection<RemoteDevice> getRemoteDevices() {
        return new ArrayList<>(remoteDevices);
    }

    public synchronized Collection<Device> getDevices(DeviceType deviceType) {
        Collection<Device> found = new ArrayList<>();
        for (RemoteDevice device : remoteDevices) {
            if (device.getType().equals(deviceType)) {
                found.add(device);
            }
        }
        return found;
    }
}
