package com.base.movie.view.activity;

/**
 * Holds the size an ad is requested in (an ADSize) until NativeAdLoader builds the request.
 */
public class AdListenerWrapper<T> {

    private T adSize;

    public T getAdSize() {
        return adSize;
    }

    public void setAdSize(T adSize) {
        this.adSize = adSize;
    }
}
