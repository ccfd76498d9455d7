/*
 * Stand-in for cling (org.fourthline.cling), the UPnP library, which no registry here serves. The TV
 * is a device that is not here: the registry holds the renderers that the run or a test adds
 * (Registry.addDevice), a search reports them to the registry listeners, and AVTransport /
 * RenderingControl actions on a renderer succeed and change its state (URI, transport state,
 * volume), which the Get* actions read back. No network.
 */
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.controlpoint.ControlPointImpl;
import org.fourthline.cling.registry.Registry;

public class UpnpServiceImpl implements UpnpService {
    private final Registry registry = new Registry();
    private final ControlPoint controlPoint = new ControlPointImpl(registry);

    @Override
    public Registry getRegistry() {
        return registry;
    }

    @Override
    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    /**
     * Nothing to close: there is no network.
     */
    @Override
    public void shutdown() {
    }
}
