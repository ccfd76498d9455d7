/*
 * Stand-in for cling (org.fourthline.cling), the UPnP library, which no registry here serves. The TV
 * is a device that is not here: AVTransport / RenderingControl actions on a renderer succeed and
 * change its state (URI, transport state, volume), which the Get* actions read back. No network.
 * Sets the renderer's media URI; the transport stops.
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetAVTransportURI extends ActionCallback {

    public SetAVTransportURI(Service service, String uri, String metadata) {
        super(new ActionInvocation(service, "SetAVTransportURI"));
        actionInvocation.setInput("CurrentURI", uri);
        actionInvocation.setInput("CurrentURIMetaData", metadata);
    }

    @Override
    protected void applyToDevice(ActionInvocation invocation) {
        invocation.getService().getStateValues().put("AVTransportURI", invocation.getInput("CurrentURI"));
        invocation.getService().getStateValues().put("AVTransportURIMetaData", invocation.getInput("CurrentURIMetaData"));
        invocation.getService().getStateValues().put("RelativeTimePosition", "00:00:00");
        invocation.getService().getStateValues().put("TransportState", "STOPPED");
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
