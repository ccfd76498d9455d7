package com.base.movie.view.activity;

/**
 * Events of one ad load, as NativeAdLoader (express ads) and NativeAdLoader2 (picture ads) report
 * them to the view that hosts the ad.
 */
public interface AdCallback {

    /**
     * No ad came: the load failed or returned nothing; t is the SDK's error, or null.
     */
    void onNoAd(Object t);

    /**
     * The ad is on screen: rendered (express) or its picture shown (native).
     */
    void onShow();

    /**
     * The ads arrived, before they are rendered.
     */
    void onAdLoaded();

    /**
     * The ad was closed by its own close control; t is the closed ad view.
     */
    void onAdClosed(Object t);

    /**
     * The ad was clicked.
     */
    void onAdClicked();
}
