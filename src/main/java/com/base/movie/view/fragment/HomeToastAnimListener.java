/*
 * Drives the toast banner of HomeDataFragment. The toast layout becomes visible when the animator
 * starts, and when the animator ends, a MESSAGE_TOAST_SHOW message is posted to the fragment's
 * handler with a 5000 ms delay.
 */
package com.base.movie.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HomeToastAnimListener extends AnimatorListenerAdapter {

    final HomeDataFragment fragment;

    HomeToastAnimListener(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        fragment.mToastLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.handler.sendEmptyMessageDelayed(HomeDataFragment.MESSAGE_TOAST_SHOW, 5000);
    }
}
