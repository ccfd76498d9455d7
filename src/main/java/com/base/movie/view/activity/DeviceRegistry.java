package com.base.movie.view.activity;

import com.base.movie.projection.entity.DeviceList;
import com.base.movie.projection.entity.DeviceWrapper;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Registry listener that tells its DeviceListener2s about media renderers joining and leaving,
 * each once. The wrappers are the ones kept in the shared DeviceList.
 */
public class DeviceRegistry extends DefaultRegistryListener {
    private final List<DeviceListener2> listeners = new CopyOnWriteArrayList<>();
    private final Set<Device> devices = new CopyOnWriteArraySet<>();

    public void addListener(DeviceListener2 listener) {
        listeners.add(listener);
    }

    @Override
    public void deviceAdded(Registry registry, Device device) {
        if (!ClingManager.mediaRendererDevice.equals(device.getType()) || !devices.add(device)) {
            return;
        }
        DeviceWrapper wrapper = DeviceList.getInstance().findDevice(device);
        if (wrapper == null) {
            wrapper = new DeviceWrapper(device);
            DeviceList.getInstance().addDevice(wrapper);
        }
        for (DeviceListener2 listener : listeners) {
            listener.onDeviceAdded(wrapper);
        }
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        if (!devices.remove(device)) {
            return;
        }
        DeviceWrapper wrapper = DeviceList.getInstance().findDevice(device);
        if (wrapper == null) {
            return;
        }
        DeviceList.getInstance().removeDevice(wrapper);
        for (DeviceListener2 listener : listeners) {
            listener.onDeviceRemoved(wrapper);
        }
    }
}
