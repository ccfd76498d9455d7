/*
 * Stand-in for cling (org.fourthline.cling), the UPnP library, which no registry here serves. The TV
 * is a device that is not here: AVTransport / RenderingControl actions on a renderer succeed and
 * change its state (URI, transport state, volume), which the Get* actions read back. No network.
 * Reads the renderer's track URI and position.
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

import java.util.Map;

public abstract class GetPositionInfo extends ActionCallback {

    public GetPositionInfo(Service service) {
        super(new ActionInvocation(service, "GetPositionInfo"));
    }

    @Override
    protected void applyToDevice(ActionInvocation invocation) {
        Map<String, String> state = invocation.getService().getStateValues();
        invocation.setOutput("TrackURI", state.get("AVTransportURI"));
        String position = state.get("RelativeTimePosition");
        invocation.setOutput("RelTime", position == null ? "00:00:00" : position);
    }

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, new PositionInfo(invocation.getOutput("TrackURI"), invocation.getOutput("RelTime")));
    }

    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);
}
