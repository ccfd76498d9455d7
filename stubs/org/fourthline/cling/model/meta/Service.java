/*
 * Stand-in for cling (org.fourthline.cling), the UPnP library, which no registry here serves. The TV
 * is a device that is not here: the registry holds the renderers that the run or a test adds
 * (Registry.addDevice), a search reports them to the registry listeners, and AVTransport /
 * RenderingControl actions on a renderer succeed and change its state (URI, transport state,
 * volume), which the Get* actions read back. No network.
 * A service of a device; it keeps its state variables by their UPnP names (AVTransportURI,
 * TransportState, Volume ...).
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

import java.util.HashMap;
import java.util.Map;

public class Service {
    private final ServiceType serviceType;
    private final Map<String, String> stateValues = new HashMap<>();
    Device device;

    public Service(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public Device getDevice() {
        return device;
    }

    /**
     * The service's state variables, which the actions change and read.
     */
    public Map<String, String> getStateValues() {
        return stateValues;
    }
}
