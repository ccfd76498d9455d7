package com.base.movie.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the device panel once its slide-out ends, then passes the end on to the caller's listener
 * when there is one.
 */
class HidePanelAnimatorListener extends AnimatorListenerAdapter {
    final ProjectionActivity activity;
    final AnimatorListenerAdapter listener;

    HidePanelAnimatorListener(ProjectionActivity activity, AnimatorListenerAdapter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mRlDeviceLayout.setVisibility(View.GONE);
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}
