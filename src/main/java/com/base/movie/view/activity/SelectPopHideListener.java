package com.base.movie.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the episode selector and its shadow once the slide-out ends. needPlay tells whether the
 * selector closed because an episode was picked for playing.
 */
class SelectPopHideListener extends AnimatorListenerAdapter {
    final VideoDetailActivity activity;
    final boolean needPlay;

    SelectPopHideListener(VideoDetailActivity activity, boolean needPlay) {
        this.activity = activity;
        this.needPlay = needPlay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.ll_selected.setVisibility(View.GONE);
        activity.v_shadow_bg.setVisibility(View.GONE);
    }
}
