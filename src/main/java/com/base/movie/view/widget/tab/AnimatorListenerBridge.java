/*
 * Adapts framework Animator callbacks to the argument-less compat listener by dropping the
 * Animator argument, so ValueAnimatorImpl can register compat listeners on its ValueAnimator.
 * onAnimationRepeat keeps the adapter's empty body, so repeats are not forwarded.
 */
package com.base.movie.view.widget.tab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimatorListenerBridge extends AnimatorListenerAdapter {
    final ValueAnimatorImpl owner;
    final ValueAnimatorCompat.AnimatorCompatImpl.AnimatorCompatListener listener;

    AnimatorListenerBridge(ValueAnimatorImpl owner, ValueAnimatorCompat.AnimatorCompatImpl.AnimatorCompatListener listener) {
        this.owner = owner;
        this.listener = listener;
    }
    @Override
    public void onAnimationStart(Animator animation) {
        listener.onAnimationStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        listener.onAnimationEnd();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        listener.onAnimationCancel();
    }
}
