/*
 * Keeps the refresh icon spinning while a guess-you-like reload is in flight, by restarting the
 * animation on the same image each time one cycle ends.
 */
package com.base.movie.view.widget.pop;

import android.view.animation.Animation;

class GuessYouLikeRefreshAnimationListener implements Animation.AnimationListener{
    final GuessYouLikeWindow window;

    GuessYouLikeRefreshAnimationListener(GuessYouLikeWindow window) {
        this.window = window;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The refreshing flag is cleared by the result observer on completion or error, so the
        // current cycle ends and the animation is not started again.
        if (window.refreshing) {
            window.mIvRefresh.startAnimation(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
