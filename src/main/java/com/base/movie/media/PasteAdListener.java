/*
 * Drives the QyVideoView's paste ad from PasteADView callbacks. A load that arrives while
 * pasteAdState is not 872 sets it to 290 and attaches the ad view to its container. Countdown end,
 * load failure, skip and clicks at positions 0 or 2 all end the ad through onPasteAdFinished. A
 * click at position 1 leaves fullscreen and reports onPlayStart to qyListener, while exit only
 * hides the container.
 */
package com.base.movie.media;

import android.view.View;

import com.base.movie.AppContext;
import com.base.movie.view.activity.AdError2;
import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.widget.PasteADView;
import com.tencent.stat.StatService;

class PasteAdListener implements PasteADView.PasteADListener {
        final QyVideoView videoView;

        PasteAdListener(QyVideoView videoView) {
            this.videoView = videoView;
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onExit(View v) {
            videoView.pasteAdContainer.setVisibility(View.GONE);
        }

        @Override
        public void onAdLoaded() {
            if (videoView.pasteAdState == 872) {
                //如果加载成功时，也就是说广告已经播完，此时应该不让播放广告的了
                return;
            }
            // 标记广告加载成功
            videoView.setPasteAdState(290);
            videoView.pasteAdContainer.setVisibility(View.VISIBLE);
            // The ad view is added only once. If it already has a parent, the container is made
            // visible and the method returns before addView, which Android rejects for a view that
            // already has a parent.
            if (videoView.pasteAdView.getParent() != null) {
                return;
            }
            videoView.pasteAdContainer.addView(videoView.pasteAdView);
            videoView.pasteAdContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick2() {

        }

        @Override
        public void onCountdownEnd() {
            videoView.onPasteAdFinished();
        }

        @Override
        public void onLoadFailed(AdError2 error2) {
            StatService.trackCustomEvent(AppContext.getInstance(),"jump_ad_btn");
            videoView.onPasteAdFinished();
        }

        @Override
        public void onAdClick(View v, int clickpos) {
            switch (clickpos) {
                case 0:
                case 2:
                    videoView.onPasteAdFinished();
                    break;
                case 1:
                    if (videoView.isIfCurrentIsFullscreen()) {
                        videoView.clearFullscreenLayout();
                    }
                    if (videoView.qyListener != null) {
                        videoView.qyListener.onPlayStart();
                    }
                    break;
            }
        }

        @Override
        public void onSkipAd() {
            ToastUtils.showAppToast("分享特权：免除本次片头广告");
            // Stores false under sp_key_jump_no_video_ad before the ad is ended.
            AppContext.putBoolean("sp_key_jump_no_video_ad",false);
            videoView.onPasteAdFinished();
        }
    }
