package com.base.movie.view.widget.pop;

import com.base.movie.view.activity.AdCallback;

/**
 * Relays ad load events to the window's listener, skipping each one while no listener is set; load
 * completion is ignored.
 */
class InsertScreenAdListener implements AdCallback{

    final InsertScreenADPopupWindow window;

    InsertScreenAdListener(InsertScreenADPopupWindow window) {
        this.window = window;
    }

    @Override
    public void onFailure(Object t) {
        if (window.listener != null) {
            window.listener.onAdClose();
        }
    }

    @Override
    public void onSuccess(Object msg) {
        if (window.listener != null) {
            window.listener.onAdError();
        }
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onSkip() {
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
