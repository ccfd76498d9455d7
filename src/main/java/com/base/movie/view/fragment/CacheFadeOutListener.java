/*
 * Runs when the outgoing animation of a page switch toward the cache view finishes. It hides the
 * movie layout, fades the cache layout in over 300 ms and resizes the filter widget to
 * pendingIndex. The fade-in animator replaces the fragment's shared toastAnimator, which other
 * page-switch listeners also use, so the one already there is ended first.
 */
package com.base.movie.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.base.movie.view.widget.FilterWidthHolder;

class CacheFadeOutListener extends AnimatorListenerAdapter {

    final HomePageChangeListener outer;
    final FilterWidthHolder filterWidget;

    CacheFadeOutListener(HomePageChangeListener outer, FilterWidthHolder filterWidget) {
        this.outer = outer;
        this.filterWidget = filterWidget;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Keeps the cache layout hidden for the whole of the outgoing animation.
        outer.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Ending the running animator first stops the old alpha animation from continuing
        // alongside the new one. The layout is then set hidden again until the fade-in starts.
        if (null != outer.fragment.toastAnimator && outer.fragment.toastAnimator.isRunning()) {
            outer.fragment.toastAnimator.end();
            outer.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
        }
        outer.fragment.toastAnimator = ObjectAnimator.ofFloat(outer.fragment.mCacheLayout, "alpha", 0, 1);
        outer.fragment.toastAnimator.addListener(new CacheFadeInListener(this));
        outer.fragment.toastAnimator.setDuration(300);
        outer.fragment.toastAnimator.setInterpolator(new FastOutSlowInInterpolator());
        outer.fragment.toastAnimator.start();
        outer.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        // pendingIndex holds a pixel width, which HomeDataLayoutListener fills from the cache
        // layout's measured width, so the filter matches that layout.
        filterWidget.setWidth(outer.fragment.pendingIndex);
    }

}
