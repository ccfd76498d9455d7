/*
 * Handles the end of the outgoing animation of a page switch toward the movie view, for the switch
 * that also hides the cache layout. It sets the depot titles, hides the cache layout, and fades
 * the movie layout in over 300 ms with a MovieLayoutShowListener attached. It then resizes the
 * filter widget for tab index. The fade-in replaces the fragment's shared toastAnimator.
 */
package com.base.movie.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.base.movie.view.widget.FilterWidthHolder;

class TextSwapAnimListener extends AnimatorListenerAdapter {

    final int index;
    final HomePageChangeListener outer;
    final FilterWidthHolder filterWidget;

    TextSwapAnimListener(HomePageChangeListener outer, FilterWidthHolder filterWidget, int index) {
        this.outer = outer;
        this.filterWidget = filterWidget;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Keeps the movie layout hidden while the outgoing animation runs.
        outer.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // The titles change while the layout is hidden, so the new text appears only as the layout
        // fades in.
        outer.fragment.mTextView1.setText(outer.fragment.firstDepotTitle);
        outer.fragment.mTextView2.setText(outer.fragment.secondDepotTitle);

        // Unlike MovieFadeOutListener, this also hides the cache layout, so only the movie layout
        // becomes visible after the switch.
        outer.fragment.mCacheLayout.setVisibility(View.INVISIBLE);

        // Ending the running animator before replacing it stops the old alpha animation from
        // continuing alongside the new one.
        if (null != outer.fragment.toastAnimator && outer.fragment.toastAnimator.isRunning()) {
            outer.fragment.toastAnimator.end();
            outer.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }
        outer.fragment.toastAnimator = ObjectAnimator.ofFloat(outer.fragment.mMovieLayout, "alpha", 0, 1);
        outer.fragment.toastAnimator.addListener(new MovieLayoutShowListener(this));
        outer.fragment.toastAnimator.setDuration(300);
        outer.fragment.toastAnimator.setInterpolator(new FastOutSlowInInterpolator());
        outer.fragment.toastAnimator.start();

        // The value measureTabWidth returns for the target tab index becomes the filter width.
        filterWidget.setWidth(outer.fragment.measureTabWidth(index));
    }

}
