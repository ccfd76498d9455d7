/*
 * Start callback paired with a TextSwapAnimListener. It reaches the fragment through that
 * listener's outer page listener and sets the movie layout's alpha to 0 before making it visible,
 * so the fade begins from transparent.
 */
package com.base.movie.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class MovieLayoutShowListener extends AnimatorListenerAdapter {
    final TextSwapAnimListener parent;

    MovieLayoutShowListener(TextSwapAnimListener textSwapAnimListener) {
        this.parent = textSwapAnimListener;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        ViewCompat.setAlpha(parent.outer.fragment.mMovieLayout, 0.0f);
        parent.outer.fragment.mMovieLayout.setVisibility(View.VISIBLE);
    }
}
