package com.base.movie.view.widget;

import android.view.View;

import com.base.movie.view.activity.AdCallback;
import com.base.movie.view.activity.AdError2;

class PasteADCallback implements AdCallback {

    final PasteADView view;

    PasteADCallback(PasteADView view) {
        this.view = view;
    }

    /**
     * The result is wrapped in AdError2 before it reaches the listener.
     */
    @Override
    public void onSuccess(Object t) {
        if (view.listener != null) {
            AdError2<Object> error = new AdError2<>(t);
            view.listener.onSuccess(error);
        }
    }

    @Override
    public void onShow() {
        view.mRLExit.setVisibility(View.VISIBLE);
        view.mLLADTimer.setVisibility(View.VISIBLE);
        if (view.listener != null) {
            view.listener.onShow();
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
    public void onClose() {

    }

    @Override
    public void onFailure(Object t) {

    }

    /**
     * A skip is reported to the listener as onClose.
     */
    @Override
    public void onSkip() {
        if (view.listener != null) {
            view.listener.onClose();
        }
    }
}
