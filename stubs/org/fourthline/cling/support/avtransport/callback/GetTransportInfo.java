/*
 * Stand-in for cling (org.fourthline.cling), the UPnP library, which no registry here serves. The TV
 * is a device that is not here: AVTransport / RenderingControl actions on a renderer succeed and
 * change its state (URI, transport state, volume), which the Get* actions read back. No network.
 * Reads the renderer's transport state (NO_MEDIA_PRESENT before any URI was set).
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.TransportState;

public abstract class GetTransportInfo extends ActionCallback {

    public GetTransportInfo(Service service) {
        super(new ActionInvocation(service, "GetTransportInfo"));
    }

    @Override
    protected void applyToDevice(ActionInvocation invocation) {
        String state = invocation.getService().getStateValues().get("TransportState");
        invocation.setOutput("CurrentTransportState", state == null ? "NO_MEDIA_PRESENT" : state);
    }

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, new TransportInfo(TransportState.valueOf(invocation.getOutput("CurrentTransportState"))));
    }

    public abstract void received(ActionInvocation invocation, TransportInfo transportInfo);
}
