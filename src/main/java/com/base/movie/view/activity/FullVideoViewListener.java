/*
 * Links QyVideoView playback events to MovieFullActivity. When playback finishes, collect is
 * called. When playback starts, VideoCategoryManager.onStop(2) runs, then ShareHelper opens a
 * popup with code 23, and FullScreenPermissionCallback handles that popup's success.
 */
package com.base.movie.view.activity;

import com.base.movie.manager.VideoCategoryManager;
import com.base.movie.media.QyVideoView;

class FullVideoViewListener implements QyVideoView.QyVideoListener {
    final MovieFullActivity activity;

    FullVideoViewListener(MovieFullActivity movieFullActivity) {
        this.activity = movieFullActivity;
    }

    @Override
    public void onPlayFinish() {
        activity.collect();
    }

    @Override
    public void onPlayStart() {
        VideoCategoryManager.getInstance().onStop(2);
        ShareHelper.getInstance().showPopupWithCallback(activity, activity.mVideoView, 23,
                new FullScreenPermissionCallback(this));
    }
}
