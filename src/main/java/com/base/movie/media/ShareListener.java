/*
 * After a successful share, hides the QyVideoView's share view, records the video id through
 * AlreadyShareInfoHelp and tracks a share_video_ok analytics event. A failed share is ignored.
 */
package com.base.movie.media;

import com.base.movie.db.help.AlreadyShareInfoHelp;
import com.base.movie.view.activity.ShareHelper;
import com.tencent.stat.StatService;

/**
     * 分享回调
     */
    class ShareListener implements ShareHelper.ShareCallback {
        ShareListener(QyVideoView videoView) {
            this.videoView = videoView;
        }
        final QyVideoView videoView;
        @Override
        public void onSuccess() {
            videoView.shareView.hide();
            AlreadyShareInfoHelp.HELP.add(videoView.videoId);
            StatService.trackCustomEvent(videoView.activity,"share_video_ok");
        }

        @Override
        public void onFailure() {
        }
    }
