package com.base.movie.view.widget;

import com.base.movie.view.activity.AdCallback;
import com.base.movie.view.activity.AdError2;

/**
 * Each callback does nothing when adView.listener is null.
 */
class FlowMediaADListener implements AdCallback {

    final FlowMediaADView adView;

    FlowMediaADListener(FlowMediaADView adView) {
        this.adView = adView;
    }

    /**
     * No ad: the error is wrapped in AdError2 before it reaches the listener.
     */
    @Override
    public void onNoAd(Object t) {
        if (adView.listener != null) {
            AdError2<Object> error = new AdError2<>(t);
            adView.listener.onAdLoaded(error);
        }
    }

    @Override
    public void onShow() {
        if (adView.listener != null) {
            adView.listener.onAdShow();
        }
    }

    @Override
    public void onAdLoaded() {
    }

    /**
     * The ad closed by its own close control.
     */
    @Override
    public void onAdClosed(Object t) {
        if (adView.listener != null) {
            adView.listener.onAdClosed();
        }
    }

    @Override
    public void onAdClicked() {
        if (adView.listener != null) {
            adView.listener.onAdClick();
        }
    }
}
