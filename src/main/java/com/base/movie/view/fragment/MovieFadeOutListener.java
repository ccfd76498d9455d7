/*
 * Handles the end of the outgoing animation of a page switch toward the movie view. It writes the
 * two depot titles into the text views, fades the movie layout back in over 300 ms, and resizes
 * the filter widget for the tab given by index. The fade-in replaces the fragment's shared
 * toastAnimator, which the other page-switch listeners also use.
 */
package com.base.movie.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.base.movie.view.widget.FilterWidthHolder;

class MovieFadeOutListener extends AnimatorListenerAdapter {

    final HomePageChangeListener outer;
    final FilterWidthHolder filterWidget;
    final int index;

    MovieFadeOutListener(HomePageChangeListener outer, FilterWidthHolder filterWidget, int index) {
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

        // Ending the running animator before replacing it stops the old alpha animation from
        // continuing alongside the new one.
        if (null != outer.fragment.toastAnimator && outer.fragment.toastAnimator.isRunning()) {
            outer.fragment.toastAnimator.end();
            outer.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }
        outer.fragment.toastAnimator = ObjectAnimator.ofFloat(outer.fragment.mMovieLayout, "alpha", 0, 1);
        outer.fragment.toastAnimator.addListener(new MovieFadeInListener(this));
        outer.fragment.toastAnimator.setDuration(300);
        outer.fragment.toastAnimator.setInterpolator(new FastOutSlowInInterpolator());
        outer.fragment.toastAnimator.start();

        // index is the target tab fixed when this listener was built, and the value
        // measureTabWidth returns for it becomes the filter width.
        filterWidget.setWidth(outer.fragment.measureTabWidth(index));
    }
}
