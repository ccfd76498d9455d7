/*
 * Stand-in for cling (org.fourthline.cling), the UPnP library, which no registry here serves. The TV
 * is a device that is not here: a subscription to a service of a renderer reports the service's
 * state values when it starts and after each action that changes them. No network.
 * A subscription to a service: its current state values by variable name.
 */
package org.fourthline.cling.model.gena;

import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.state.StateVariableValue;

import java.util.LinkedHashMap;
import java.util.Map;

public class GENASubscription {
    private final Service service;

    public GENASubscription(Service service) {
        this.service = service;
    }

    public Service getService() {
        return service;
    }

    public Map<String, StateVariableValue> getCurrentValues() {
        Map<String, StateVariableValue> values = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : service.getStateValues().entrySet()) {
            values.put(entry.getKey(), new StateVariableValue(entry.getValue()));
        }
        return values;
    }
}
