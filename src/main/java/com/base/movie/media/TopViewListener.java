/*
 * Handles the download, back, retry and resume buttons on the QyVideoView's state overlay.
 * Download uses the in-player list when fullscreen and casts the activity to VideoDetailActivity
 * otherwise. Back finishes the activity. Retry and resume both restart playback from the stored
 * movieResult.
 */
package com.base.movie.media;

import android.view.View;

import com.base.movie.AppContext;
import com.base.movie.view.activity.VideoDetailActivity;
import com.base.movie.view.activity.NetworkUtils2;
import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.widget.media.VideoStateTopView;

/**
     * 顶部布局监听器
     */
    class TopViewListener implements VideoStateTopView.StateTopListener {
        TopViewListener(QyVideoView videoView) {
            this.videoView = videoView;
        }
        final QyVideoView videoView;
        @Override
        public void download() {
            if (videoView.isIfCurrentIsFullscreen()) {
                videoView.downListView.showDownloadable(true, videoView.episodeIndex);
            } else {
                ((VideoDetailActivity) videoView.activity).clickDownload(null);
            }
        }

        @Override
        public void back() {
            videoView.activity.finish();
        }

        @Override
        public void retry() {
            // Retry hides the overlay and restarts only when a network is available; otherwise it
            // shows a toast and leaves the overlay as it is.
            if (!NetworkUtils2.isNetworkAvailable(AppContext.getInstance())) {
                //网络不可用，提示用户
                ToastUtils.showToast(AppContext.getInstance(),"无法连接网络，检查网络设置");
            } else {
                videoView.stateTopView.setVisibility(View.GONE);
                videoView.startPlayback(videoView.movieResult);
            }
        }

        @Override
        public void resume() {
            // Resume sets mobileNetworkAllowed before restarting, and switches the overlay to its
            // loading type instead of hiding it.
            videoView.mobileNetworkAllowed = true;
            videoView.stateTopView.setType(VideoStateTopView.VIEW_STATE_TAG_LOADING);
            videoView.startPlayback(videoView.movieResult);
        }
    }
