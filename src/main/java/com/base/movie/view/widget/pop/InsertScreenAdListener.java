/*
 * Relays ad SDK callbacks to the listener set on the interstitial ad window: close, no-ad, click
 * and show each map to one listener method, and a load event is not forwarded.
 */
package com.base.movie.view.widget.pop;

import com.base.movie.view.activity.AdCallback;

class InsertScreenAdListener implements AdCallback{

    final InsertScreenADPopupWindow window;

    InsertScreenAdListener(InsertScreenADPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onAdClosed(Object t) {
        // Each callback checks the listener first, so with none set the event is dropped without
        // error.
        if (window.listener != null) {
            window.listener.onAdClose();
        }
    }

    /**
     * A no-ad result is reported as an ad error; the message object is not passed on.
     */
    @Override
    public void onNoAd(Object msg) {
        if (window.listener != null) {
            window.listener.onAdError();
        }
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClicked() {
        if (window.listener != null) {
            window.listener.onAdClick();
        }
    }

    @Override
    public void onShow() {
        if (window.listener != null) {
            window.listener.onAdShow();
        }
    }
}
