/*
 * Stand-in for cling (org.fourthline.cling), the UPnP library, which no registry here serves. The TV
 * is a device that is not here: a subscription to a service of a renderer reports the service's
 * state values when it starts and after each action that changes them. No network.
 */
package org.fourthline.cling.model.state;

public class StateVariableValue {
    private final Object value;

    public StateVariableValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value == null ? null : value.toString();
    }
}
