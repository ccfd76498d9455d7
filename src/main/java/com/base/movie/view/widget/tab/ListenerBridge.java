/*
 * Adapts the argument-less compat lifecycle callbacks back to the public ValueAnimatorListener by
 * passing the owning ValueAnimatorCompat to each call. ValueAnimatorCompat.addListener wraps each
 * non-null listener this way before handing it to its implementation.
 */
package com.base.movie.view.widget.tab;

class ListenerBridge implements ValueAnimatorCompat.AnimatorCompatImpl.AnimatorCompatListener {
    final ValueAnimatorCompat animator;
    final ValueAnimatorCompat.ValueAnimatorListener listener;

    ListenerBridge(ValueAnimatorCompat animator, ValueAnimatorCompat.ValueAnimatorListener listener) {
        this.animator = animator;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart() {
        listener.onAnimationStart(animator);
    }

    @Override
    public void onAnimationEnd() {
        listener.onAnimationEnd(animator);
    }

    @Override
    public void onAnimationCancel() {
        listener.onAnimationCancel(animator);
    }
}
