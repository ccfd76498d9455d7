/*
 * Handles the buttons of the video's more-options panel, working through the shared QyVideoView's
 * activity, share view, download list and listener. Each handler records a custom analytics event
 * through StatService; projection shows its toast before recording it. Share and down then hand
 * off to the view, while collection gates its action behind the user's login state.
 */
package com.base.movie.media;

import com.base.movie.manager.UserAccountManager;
import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.widget.media.VideoMoreSetView;
import com.base.movie.view.widget.pop.MediaLoginWindow;
import com.tencent.stat.StatService;

/**
     * 更多选项布局按钮点击监听事件
     */
    class MoreSetListener implements VideoMoreSetView.MoreSetListener {
        MoreSetListener(QyVideoView videoView) {
            this.videoView = videoView;
        }
        final QyVideoView videoView;
        @Override
        public void share() {
            StatService.trackCustomEvent(videoView.activity,"more_on_share_click");
            videoView.shareView.setActivity(videoView.activity);
            videoView.shareView.showShare(videoView.videoMsg);
        }

        @Override
        public void down() {
            StatService.trackCustomEvent(videoView.activity,"more_on_down_click");
            videoView.showDownloadList();
        }

        @Override
        public void collection() {
            StatService.trackCustomEvent(videoView.activity,"more_on_collection_click");
            videoView.moreSetView.hide();
            // Not logged in: the panel is already hidden, a login window opens and
            // LoginWindowListener completes the action later. Logged in: qyListener.onPlayFinish
            // runs at once, and is skipped when no listener is set.
            if (!UserAccountManager.getInstance().isLoggedIn()) {
                MediaLoginWindow windwo = new MediaLoginWindow(videoView.activity);
                ToastUtils.showAppToast("登入后即可加入看单哦");
                windwo.showAtLocation(videoView, videoView.activity, new LoginWindowListener(this, windwo));
            } else {
                if (videoView.qyListener != null) {
                    videoView.qyListener.onPlayFinish();
                }
            }
        }

        @Override
        public void projection() {
            ToastUtils.showAppToast("投屏功能正在开发中哦");
            StatService.trackCustomEvent(videoView.activity,"more_on_projection_click");
        }
    }
