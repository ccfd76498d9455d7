/*
 * Prepares the movie layout for the fade-in built by MovieFadeOutListener. When that alpha
 * animator begins, the layout's alpha is set to zero and the layout is made visible, so the 0-to-1
 * animation is seen.
 */
package com.base.movie.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class MovieFadeInListener extends AnimatorListenerAdapter {

    final MovieFadeOutListener parent;

    MovieFadeInListener(MovieFadeOutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        ViewCompat.setAlpha(parent.outer.fragment.mMovieLayout, 0);
        parent.outer.fragment.mMovieLayout.setVisibility(View.VISIBLE);
    }

}
