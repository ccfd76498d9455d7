package com.base.movie.view.activity;

import android.content.Context;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.GetVolume;

/**
 * Reads a renderer's volume once; a result that arrives after end() is dropped.
 */
public class RenderingControlTask extends GetVolume {
    private static final Logger logger = new Logger(RenderingControlTask.class);
    private volatile boolean ended;

    public RenderingControlTask(Service service, Context context) {
        super(service);
    }

    public void end() {
        ended = true;
    }

    @Override
    public void received(ActionInvocation invocation, int currentVolume) {
        if (!ended) {
            logger.info("renderer volume " + currentVolume);
        }
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        logger.info("GetVolume failed: " + defaultMsg);
    }
}
