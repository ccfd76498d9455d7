/*
 * Stand-in for cling (org.fourthline.cling), the UPnP library, which no registry here serves. The TV
 * is a device that is not here: the registry holds the renderers that the run or a test adds
 * (Registry.addDevice), a search reports them to the registry listeners, and AVTransport /
 * RenderingControl actions on a renderer succeed and change its state (URI, transport state,
 * volume), which the Get* actions read back. No network.
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ControlPointImpl implements ControlPoint {
    private final Registry registry;
    private final List<SubscriptionCallback> subscriptions = new ArrayList<>();

    public ControlPointImpl(Registry registry) {
        this.registry = registry;
    }

    @Override
    public void search() {
        for (RegistryListener listener : new ArrayList<>(registry.getListeners())) {
            for (RemoteDevice device : new ArrayList<>(registry.getRemoteDevices())) {
                listener.remoteDeviceAdded(registry, device);
            }
        }
    }

    /**
     * Runs the action; when it changed its service's state, tells the subscriptions to the service.
     */
    @Override
    public void execute(ActionCallback callback) {
        Service service = callback.getActionInvocation().getService();
        Map<String, String> before = service == null ? null : new HashMap<>(service.getStateValues());
        callback.run();
        if (service != null && !before.equals(service.getStateValues())) {
            for (SubscriptionCallback subscription : currentSubscriptions()) {
                subscription.serviceChanged(service);
            }
        }
    }

    @Override
    public void execute(SubscriptionCallback callback) {
        synchronized (subscriptions) {
            subscriptions.add(callback);
        }
        callback.start(this);
    }

    void removeSubscription(SubscriptionCallback callback) {
        synchronized (subscriptions) {
            subscriptions.remove(callback);
        }
    }

    private List<SubscriptionCallback> currentSubscriptions() {
        synchronized (subscriptions) {
            return new ArrayList<>(subscriptions);
        }
    }
}
