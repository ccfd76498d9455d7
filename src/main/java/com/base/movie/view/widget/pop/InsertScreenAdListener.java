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
    public void onNextData(Object t) {
        if (window.listener != null) {
            window.listener.onNextAd();
        }
    }

    @Override
    public void onLoadError(Object msg) {
        if (window.listener != null) {
            window.listener.onFail();
        }
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onLoadEnd() {
        if (window.listener != null) {
            window.listener.onFinish();
        }
    }

    @Override
    public void onLoadStart() {
        if (window.listener != null) {
            window.listener.onStart();
        }
    }
}
