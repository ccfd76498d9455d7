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
     * The result is wrapped in AdError2 before it reaches the listener.
     */
    @Override
    public void onSuccess(Object t) {
        if (adView.listener != null) {
            AdError2<Object> error = new AdError2<>(t);
            adView.listener.onSuccess(error);
        }
    }

    @Override
    public void onShow() {
        if (adView.listener != null) {
            adView.listener.onShow();
        }
    }

    @Override
    public void onClose() {
    }

    /**
     * A failure is reported to the listener as onClose.
     */
    @Override
    public void onFailure(Object t) {
        if (adView.listener != null) {
            adView.listener.onClose();
        }
    }

    @Override
    public void onSkip() {
        if (adView.listener != null) {
            adView.listener.onSkip();
        }
    }
}
