/*
 * An animator listener that hides a QyVideoView's device list layout once its animation ends, then
 * passes the end event on to an optional wrapped listener.
 */
package com.base.movie.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideSurfaceListener extends AnimatorListenerAdapter {

    private final QyVideoView view;
    private final AnimatorListenerAdapter adapter;

    HideSurfaceListener(QyVideoView view, AnimatorListenerAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.deviceListLayout.setVisibility(View.INVISIBLE);
        // The adapter may be null; the layout is hidden first, before the wrapped listener runs.
        if (adapter != null) {
            adapter.onAnimationEnd(animation);
        }
    }
}
