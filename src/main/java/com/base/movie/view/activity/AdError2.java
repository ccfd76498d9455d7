package com.base.movie.view.activity;

/**
 * Carries what an ad load failed with (the SDK's error, or null) to the listeners of the ad views.
 */
public class AdError2<T> {

    final T error;

    public AdError2(T error) {
        this.error = error;
    }
}
