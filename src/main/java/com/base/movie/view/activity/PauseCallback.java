/*
 * Reports the outcome of a pause action by logging it; neither result touches ProjectionActivity
 * state, so isPlaying and the play button stay as they were.
 */
package com.base.movie.view.activity;

import com.base.movie.projection.entity.Tagged;

class PauseCallback
        implements ActionCallback {
    final ProjectionActivity activity;

    PauseCallback(ProjectionActivity projectionactivity)
    {
        activity = projectionactivity;
    }

    @Override
    public void onFailure(Tagged tagged)
    {
        activity.logger.info("pause fail");
    }

    @Override
    public void onSuccess(Tagged tagged)
    {
        activity.logger.info("pause success");
    }
}
