/*
 * Handles the result of a play action: failure logs, sends message 165 to playbackHandler, clears
 * isPlaying and refreshes the play button, while success logs and hands the activity to
 * ClingManager.play.
 */
package com.base.movie.view.activity;

import com.base.movie.projection.entity.Tagged;

class PlayCallback
        implements ActionCallback {
    final ProjectionActivity activity;

    PlayCallback(ProjectionActivity projectionactivity)
    {
        activity = projectionactivity;
    }

    @Override
    public void onFailure(Tagged tagged)
    {
        activity.logger.info("play fail");
        activity.playbackHandler.sendEmptyMessage(165);
        // isPlaying is cleared before updatePlayButton, so the button is redrawn for the
        // not-playing state.
        activity.isPlaying = false;
        activity.updatePlayButton();
    }

    @Override
    public void onSuccess(Tagged tagged)
    {
        activity.logger.info("play success");
        // Follows the renderer's transport state, which arrives at the activity as broadcasts.
        ClingManager.getInstance().play(activity);
    }
}
