package com.base.movie.view.activity;

import com.base.movie.projection.entity.Tagged;

/**
 * After a successful stop, loads the episode at episodeIndex, which FetchMovieCallback then plays.
 */
class NextEpisodeCallback
        implements ActionCallback {
    final ProjectionActivity activity;

    NextEpisodeCallback(ProjectionActivity projectionactivity)
    {
        activity = projectionactivity;
    }

    @Override
    public void onFailure(Tagged tagged)
    {
        // On failure the loading indicator is removed and no next episode is fetched.
        activity.dismissLoading();
        activity.logger.info("stop fail");
    }

    @Override
    public void onSuccess(Tagged tagged)
    {
        activity.logger.info("stop success");
        // Waits 3000 ms after the stop before fetching; loading stays shown until then.
        activity.playbackHandler.postDelayed(new Runnable() {

            public void run()
            {
                activity.dismissLoading();
                // Requires movieResult and its getMsg() to be non-null when the delay ends. The
                // fetched episode is cast by FetchMovieCallback.
                activity.fetchMovie(activity.movieResult.getMsg().getId(), String.valueOf(activity.episodeIndex));
            }
        }, 3000L);
    }
}
