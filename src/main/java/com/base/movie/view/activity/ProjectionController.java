/*
 * Starts DLNA control tasks against a chosen device, one for AV transport and one for rendering
 * control. Each start first ends the previous task of the same kind. Then, if a control point is
 * available, it builds a new task from the device's matching service and runs it on that control
 * point. With no control point the old task is still ended, but the field keeps referring to it.
 */
package com.base.movie.view.activity;

import android.content.Context;
import android.support.annotation.NonNull;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;

import com.base.movie.projection.entity.Wrapper;

public class ProjectionController {
    private AvTransportTask avTransportTask;
    private RenderingControlTask renderingControlTask;

    public void startAvTransport(@NonNull Wrapper<Device> ref, @NonNull Context context) {
        if (ObjectUtils.isNotNull(this.avTransportTask)) {
            // Ending the old task before creating a new one keeps at most one AV transport task
            // running per controller.
            this.avTransportTask.end();
        }
        ControlPoint controlPoint = DlnaUtils.getControlPoint();
        if (!ObjectUtils.isNull(controlPoint)) {
            this.avTransportTask = new AvTransportTask(ref.provide().findService(ClingManager.avTransportService), context);
            controlPoint.execute(this.avTransportTask);
        }
    }

    public void startRenderingControl(@NonNull Wrapper<Device> ref, @NonNull Context context) {
        if (ObjectUtils.isNotNull(this.renderingControlTask)) {
            // Same replacement rule as startAvTransport, applied to the rendering control task.
            this.renderingControlTask.end();
        }
        ControlPoint controlPoint = DlnaUtils.getControlPoint();
        if (!ObjectUtils.isNull(controlPoint)) {
            this.renderingControlTask = new RenderingControlTask(ref.provide().findService(ClingManager.renderingControlService), context);
            controlPoint.execute(this.renderingControlTask);
        }
    }
}
