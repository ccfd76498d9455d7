/*
 * Handles a stop action's result: success logs and finishes ProjectionActivity, so the screen
 * closes only after the stop is confirmed, while failure only logs and leaves it open.
 */
package com.base.movie.view.activity;

import com.base.movie.projection.entity.Tagged;

class ProjectionStopListener implements ActionCallback {
    final ProjectionActivity activity;

    ProjectionStopListener(ProjectionActivity projectionactivity)
    {
        activity = projectionactivity;
    }

    @Override
    public void onFailure(Tagged tagged)
    {
        activity.logger.info("stop fail");
    }

    @Override
    public void onSuccess(Tagged tagged)
    {
        activity.logger.info("stop success");
        activity.finish();
    }
}
