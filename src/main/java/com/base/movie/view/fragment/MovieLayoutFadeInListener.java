/*
 * Handles only the start of the movie layout's fade-in built by CacheFadeAnimListener. It sets the
 * layout's alpha to 0 before making it visible, so no frame shows it fully opaque before the fade
 * begins.
 */
package com.base.movie.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class MovieLayoutFadeInListener extends AnimatorListenerAdapter {
    final CacheFadeAnimListener parent;

    MovieLayoutFadeInListener(CacheFadeAnimListener cacheFadeAnimListener) {
        this.parent = cacheFadeAnimListener;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        ViewCompat.setAlpha(parent.pageListener.fragment.mMovieLayout, 0.0f);
        parent.pageListener.fragment.mMovieLayout.setVisibility(View.VISIBLE);
    }
}
