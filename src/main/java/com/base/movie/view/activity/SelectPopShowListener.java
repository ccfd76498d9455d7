package com.base.movie.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes the episode selector and its shadow visible as the slide-in starts.
 */
class SelectPopShowListener extends AnimatorListenerAdapter {
    final VideoDetailActivity activity;

    SelectPopShowListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.ll_selected.setVisibility(View.VISIBLE);
        activity.v_shadow_bg.setVisibility(View.VISIBLE);
    }
}
