/*
 * Handles a stop action's result by logging only, unlike the variant that finishes the activity,
 * so the screen stays open whether the stop succeeds or fails.
 */
package com.base.movie.view.activity;

import com.base.movie.projection.entity.Tagged;

class ProjectionStopOnlyListener implements ActionCallback {
    final ProjectionActivity activity;

    ProjectionStopOnlyListener(ProjectionActivity projectionactivity)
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
    }
}
