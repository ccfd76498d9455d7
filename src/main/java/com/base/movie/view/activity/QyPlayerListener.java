/*
 * Player callback for VideoDetailActivity. At playback start it calls onStop(2) on
 * VideoCategoryManager and opens a share popup anchored on the episode list, whose success ends
 * the paste ad. At playback end it shows the full-video menu.
 */
package com.base.movie.view.activity;

import com.base.movie.manager.VideoCategoryManager;
import com.base.movie.media.QyVideoView;

class QyPlayerListener implements QyVideoView.QyVideoListener {
    final VideoDetailActivity activity;

    QyPlayerListener(VideoDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPlayStart() {
        VideoCategoryManager.getInstance().onStop(2);
        ShareHelper.getInstance().showPopupWithCallback(
                activity, activity.mRvEpisode, 23,
                new ConfirmPlayListener(this));
    }

    @Override
    public void onPlayFinish() {
        activity.onFullVideoMenu();
    }
}
