package com.base.movie.view.widget;

import com.base.movie.net.bean.AdsInfo;
import com.base.movie.view.activity.AdCallback;

/**
 * Ends the splash load timeout (message 3002) once the ad has answered. A shown ad starts the
 * countdown of its style; with showCountDowns the skip label is shown at once.
 */
class SplashAdListener implements AdCallback {

    final SplashView view;

    final boolean showCountDowns;

    final int adType;

    final AdsInfo adsInfo;

    SplashAdListener(SplashView view, boolean showCountDowns, int adType, AdsInfo adsInfo) {
        this.view = view;
        this.showCountDowns = showCountDowns;
        this.adType = adType;
        this.adsInfo = adsInfo;
    }

    @Override
    public void onNoAd(Object t) {
        view.handler.removeMessages(3002);
        if (view.skipListener != null) {
            view.skipListener.onAdUnavailable();
        }
    }

    @Override
    public void onShow() {
        view.handler.removeMessages(3002);
        view.setupCountDownStyle(adsInfo);
        if (showCountDowns) {
            view.showCountDownView();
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
