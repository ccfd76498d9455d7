/*
 * Stand-in for cling (org.fourthline.cling), the UPnP library, which no registry here serves. The TV
 * is a device that is not here: AVTransport / RenderingControl actions on a renderer succeed and
 * change its state (URI, transport state, volume), which the Get* actions read back. No network.
 * The renderer pauses.
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Pause extends ActionCallback {

    public Pause(Service service) {
        super(new ActionInvocation(service, "Pause"));
    }

    @Override
    protected void applyToDevice(ActionInvocation invocation) {
        invocation.getService().getStateValues().put("TransportState", "PAUSED_PLAYBACK");
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
