/*
 * Prepares the cache layout for the fade-in built by CacheFadeOutListener. When that alpha
 * animator starts, the layout becomes fully transparent but visible, so the 0-to-1 animation is
 * actually seen.
 */
package com.base.movie.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class CacheFadeInListener extends AnimatorListenerAdapter {

    final CacheFadeOutListener parent;

    CacheFadeInListener(CacheFadeOutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        ViewCompat.setAlpha(parent.outer.fragment.mCacheLayout, 0);
        parent.outer.fragment.mCacheLayout.setVisibility(View.VISIBLE);
    }

}
