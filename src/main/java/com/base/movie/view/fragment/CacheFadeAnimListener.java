/*
 * When the page-change animator set ends, this hides the cache layout and restores both title
 * texts. It then fades the movie layout in over 300 ms through the fragment's shared toastAnimator
 * and snaps the filter layout to the selected tab's measured width. HomePageChangeListener uses it
 * for pages other than 0 and 1.
 */
package com.base.movie.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

class CacheFadeAnimListener extends AnimatorListenerAdapter {

    final com.base.movie.view.widget.FilterWidthHolder filterWrapper;

    /**
     * Selected page index, used only when the set ends to measure the final filter width.
     */
    final int position;

    final HomePageChangeListener pageListener;

    CacheFadeAnimListener(HomePageChangeListener pageListener, com.base.movie.view.widget.FilterWidthHolder filterWrapper, int position) {
        this.pageListener = pageListener;
        this.filterWrapper = filterWrapper;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        pageListener.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
        pageListener.fragment.mTextView1.setText(pageListener.fragment.firstDepotTitle);
        pageListener.fragment.mTextView2.setText(pageListener.fragment.secondDepotTitle);

        // A fade left running by an earlier transition is forced to its end before the field is
        // replaced, and the layout is hidden again so the new fade starts from invisible.
        if (pageListener.fragment.toastAnimator != null && pageListener.fragment.toastAnimator.isRunning()) {
            pageListener.fragment.toastAnimator.end();
            pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }

        pageListener.fragment.toastAnimator = ObjectAnimator.ofFloat(pageListener.fragment.mMovieLayout, "alpha", 0, 1);
        pageListener.fragment.toastAnimator.addListener(new MovieLayoutFadeInListener(this));
        pageListener.fragment.toastAnimator.setDuration(300);
        pageListener.fragment.toastAnimator.setInterpolator(new FastOutSlowInInterpolator());
        pageListener.fragment.toastAnimator.start();
        // Setting the measured width directly keeps the final size independent of the last
        // animated frame.
        filterWrapper.setWidth(pageListener.fragment.measureTabWidth(position));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Keeps the movie layout hidden while the width and cache fade run.
        pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    }
}
