/*
 * An animator listener that makes a QyVideoView's device list layout focusable, focused and
 * visible as soon as an animation starts, so the layout is shown while the animation runs.
 */
package com.base.movie.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowSurfaceListener extends AnimatorListenerAdapter {
    private final QyVideoView view;

    ShowSurfaceListener(QyVideoView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Touch-mode focusability is set first because requestFocusFromTouch only takes focus for
        // a view that allows focus in touch mode.
        view.deviceListLayout.setFocusableInTouchMode(true);
        view.deviceListLayout.setFocusable(true);
        view.deviceListLayout.requestFocusFromTouch();
        view.deviceListLayout.requestFocus();
        view.deviceListLayout.setVisibility(View.VISIBLE);
        view.deviceListLayout.requestLayout();
    }
}
