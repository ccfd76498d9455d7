/*
 * Stand-in for cling (org.fourthline.cling), the UPnP library, which no registry here serves. The TV
 * is a device that is not here: the registry holds the renderers that the run or a test adds
 * (Registry.addDevice), a search reports them to the registry listeners, and AVTransport /
 * RenderingControl actions on a renderer succeed and change its state (URI, transport state,
 * volume), which the Get* actions read back. No network.
 * An action call: run() (by ControlPoint.execute) applies the action to the device's service state
 * and reports success; a missing service is a failure.
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

public abstract class ActionCallback implements Runnable {
    protected final ActionInvocation actionInvocation;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    @Override
    public void run() {
        if (actionInvocation.getService() == null) {
            failure(actionInvocation, new UpnpResponse(404, "Not Found"), "The device has no such service");
            return;
        }
        applyToDevice(actionInvocation);
        success(actionInvocation);
    }

    /**
     * What the absent device does on this action: changes or reads the service's state values.
     */
    protected void applyToDevice(ActionInvocation invocation) {
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
