package com.base.movie.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.TransportState;

/**
 * Follows a renderer's transport state: reads it every second until end() or until the renderer
 * stops after playing, and broadcasts each change as the action ProjectionActivity listens for.
 */
public class AvTransportTask extends GetTransportInfo {
    private static final Logger logger = new Logger(AvTransportTask.class);
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean ended;
    private TransportState lastState;
    private boolean wasActive;

    public AvTransportTask(Service service, Context context) {
        super(service);
        this.context = context;
    }

    public void end() {
        ended = true;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void received(ActionInvocation invocation, TransportInfo transportInfo) {
        if (ended) return;
        TransportState state = transportInfo.getCurrentTransportState();
        if (state != lastState) {
            lastState = state;
            String action = null;
            switch (state) {
                case PLAYING:
                    action = "com.zane.androidupnpdemo.action.playing";
                    break;
                case PAUSED_PLAYBACK:
                    action = "com.zane.androidupnpdemo.action.paused_playback";
                    break;
                case STOPPED:
                    action = "com.zane.androidupnpdemo.action.stopped";
                    break;
                case TRANSITIONING:
                    action = "com.zane.androidupnpdemo.action.transitioning";
                    break;
            }
            if (action != null) {
                context.sendBroadcast(new Intent(action));
            }
        }
        // Once the renderer has played and then stops, there is nothing more to follow.
        boolean active = state == TransportState.PLAYING || state == TransportState.PAUSED_PLAYBACK
                || state == TransportState.TRANSITIONING;
        if (!active && wasActive) return;
        wasActive |= active;
        handler.postDelayed(() -> {
            ControlPoint controlPoint = DlnaUtils.getControlPoint();
            if (!ended && controlPoint != null) {
                controlPoint.execute(this);
            }
        }, 1000);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        logger.info("GetTransportInfo failed: " + defaultMsg);
        handler.postDelayed(() -> {
            ControlPoint controlPoint = DlnaUtils.getControlPoint();
            if (!ended && controlPoint != null) {
                controlPoint.execute(this);
            }
        }, 1000);
    }
}
