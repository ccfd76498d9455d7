/*
 * Drives the breakpoint ad view from ad events. Showing the ad reveals its close icon, ad tag and
 * content image. Load, close and click events are ignored.
 */
package com.base.movie.view.widget;

import android.view.View;

import com.base.movie.view.activity.AdCallback;

/**
 * No ad closes the break through breakpointListener.onAdLoadFailed.
 */
class VideoPlayerBreakpointADListener implements AdCallback {

    final VideoPlayerBreakpointADView adView;

    VideoPlayerBreakpointADListener(VideoPlayerBreakpointADView adView) {
        this.adView = adView;
    }

    @Override
    public void onNoAd(Object t) {
        if (adView.breakpointListener != null) {
            adView.breakpointListener.onAdLoadFailed();
        }
    }

    @Override
    public void onShow() {
        // Only makes these views visible; unlike the callback variant, it sets no click handler
        // here and does not touch the show counter.
        adView.mIvClose.setVisibility(View.VISIBLE);
        adView.mAdTag.setVisibility(View.VISIBLE);
        adView.mContentImageView.setVisibility(View.VISIBLE);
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
