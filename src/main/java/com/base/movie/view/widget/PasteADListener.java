package com.base.movie.view.widget;

import android.view.View;

import com.base.movie.view.activity.AdCallback;
import com.base.movie.view.activity.AdError2;

class PasteADListener implements AdCallback {

    final PasteADView view;

    PasteADListener(PasteADView view) {
        this.view = view;
    }

    /**
     * No ad: the error is wrapped in AdError2 and reported as a failed load.
     */
    @Override
    public void onNoAd(Object t) {
        if (view.listener != null) {
            AdError2<Object> error = new AdError2<>(t);
            view.listener.onLoadFailed(error);
        }
    }

    @Override
    public void onShow() {
        view.mRLExit.setVisibility(View.VISIBLE);
        view.mLLADTimer.setVisibility(View.VISIBLE);
        if (view.listener != null) {
            view.listener.onAdLoaded();
        }
        // Any running countdown is cancelled first, so a repeated show restarts it. Example:
        // showTime 5 gives 5000 ms with a tick every 1000 ms.
        if (view.timer != null) {
            view.timer.cancel();
            view.timer = null;
        }
        view.timer = view.new AdCountDownTimer(view.showTime * 1000, 1000L);
        view.timer.start();
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed(Object t) {

    }

    /**
     * A click on the ad is reported to the listener as click position 1.
     */
    @Override
    public void onAdClicked() {
        if (view.listener != null) {
            view.listener.onAdClick(view, 1);
        }
    }
}
