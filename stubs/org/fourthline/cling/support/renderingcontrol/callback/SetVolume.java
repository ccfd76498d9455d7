/*
 * Stand-in for cling (org.fourthline.cling), the UPnP library, which no registry here serves. The TV
 * is a device that is not here: AVTransport / RenderingControl actions on a renderer succeed and
 * change its state (URI, transport state, volume), which the Get* actions read back. No network.
 * Sets the renderer's volume.
 */
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetVolume extends ActionCallback {

    public SetVolume(Service service, long newVolume) {
        super(new ActionInvocation(service, "SetVolume"));
        actionInvocation.setInput("DesiredVolume", String.valueOf(newVolume));
    }

    @Override
    protected void applyToDevice(ActionInvocation invocation) {
        invocation.getService().getStateValues().put("Volume", invocation.getInput("DesiredVolume"));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
