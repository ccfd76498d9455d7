package com.base.movie.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes the device panel visible as its slide-in starts.
 */
class ShowPanelAnimatorListener extends AnimatorListenerAdapter {
    final ProjectionActivity activity;

    ShowPanelAnimatorListener(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.mRlDeviceLayout.setVisibility(View.VISIBLE);
    }
}
