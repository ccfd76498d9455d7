package com.base.movie.view.activity;

import android.view.animation.Animation;

/**
 * Listener of the brief arrow's collapse rotation. showIntroduce has already switched the brief's
 * visibility and fillAfter keeps the arrow where the rotation ends, so there is nothing left to do.
 */
class CollapseAnimListener implements Animation.AnimationListener {
    final VideoDetailActivity activity;

    CollapseAnimListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
