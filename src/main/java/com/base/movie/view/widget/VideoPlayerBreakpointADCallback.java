/*
 * Drives the breakpoint ad view from ad events. When the ad shows, it may bump a stored show
 * counter and then reveals either a skip countdown or a close icon, chosen from adInfo. Load,
 * close and click events are ignored here.
 */
package com.base.movie.view.widget;

import android.view.View;

import com.base.movie.AppContext;
import com.base.movie.net.bean.PlayingAdsInfo;
import com.base.movie.view.activity.AdCallback;

/**
 * No ad is reported to breakpointListener as a failed load.
 */
class VideoPlayerBreakpointADCallback implements AdCallback{

    final VideoPlayerBreakpointADView adView;

    /**
     * Decides whether onShow adds one to the stored breakpoint show count.
     */
    final boolean showCount;

    /**
     * Read only in onShow, where getAd_type is called on it, so it must be non-null by then.
     */
    final PlayingAdsInfo adInfo;

    VideoPlayerBreakpointADCallback(VideoPlayerBreakpointADView adView, boolean showCount, PlayingAdsInfo adInfo) {
        this.adView = adView;
        this.showCount = showCount;
        this.adInfo = adInfo;
    }

    @Override
    public void onNoAd(Object t) {
        if (adView.breakpointListener != null) {
            adView.breakpointListener.onAdLoadFailed();
        }
    }

    @Override
    public void onShow() {
        if (showCount) {
            // Reads the count under this key, defaulting to 0, so the first counted show stores 1.
            int count = AppContext.getInt("sp_key_video_breakpoint_show_number", 0);
            AppContext.putInt("sp_key_video_breakpoint_show_number", count+1);
        }
        // "1".equals tolerates a null ad type. Type "1" gets the skip countdown; any other value,
        // null included, gets a close icon that reports onCloseClicked.
        if ("1".equals(adInfo.getAd_type())) {
            adView.mTvSkip.setVisibility(View.VISIBLE);
            adView.showSkipCountDown(adInfo);
        } else {
            adView.mIvClose.setVisibility(View.VISIBLE);
            // The listener is attached on each onShow, replacing any earlier one on mIvClose.
            // breakpointListener is checked when the click happens, not when it is attached.
            adView.mIvClose.setOnClickListener(v -> {
                if (adView.breakpointListener != null) {
                    adView.breakpointListener.onCloseClicked();
                }
            });
        }
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed(Object t) {

    }

    @Override
    public void onAdClicked() {

    }
}
