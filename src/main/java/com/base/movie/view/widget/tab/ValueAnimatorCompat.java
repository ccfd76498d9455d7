/*
 * Wraps an AnimatorCompatImpl behind one animator API, so callers use the same methods whether
 * frames come from the framework ValueAnimator or from a Handler loop. Each public call is
 * forwarded to the implementation. Listeners are adapted on the way in: update listeners are
 * wrapped in a lambda and lifecycle listeners in a ListenerBridge, so every callback hands this
 * wrapper back to the caller. The nested interfaces define both the public listener shapes and the
 * argument-less ones the implementations call, and ValueAnimatorFactory lets a provider pick the
 * implementation once.
 */
package com.base.movie.view.widget.tab;

import android.support.annotation.NonNull;
import android.view.animation.Interpolator;

class ValueAnimatorCompat {
    private final AnimatorCompatImpl impl;

    ValueAnimatorCompat(AnimatorCompatImpl impl) {
        this.impl = impl;
    }

    public void start() {
        // start maps to the implementation's onAnimationStart, which begins the animation here and
        // does not report one that began elsewhere.
        impl.onAnimationStart();
    }

    public boolean isRunning() {
        return impl.isRunning();
    }

    public void setInterpolator(Interpolator interpolator) {
        impl.setInterpolator(interpolator);
    }

    public void addUpdateListener(ValueAnimatorUpdateListener updateListener) {
        if (updateListener != null) {
            // The lambda captures this wrapper, so the listener receives the ValueAnimatorCompat
            // it registered with, not the implementation.
            impl.addUpdateListener(() -> {updateListener.onAnimationUpdate(this);});
        } else {
            impl.addUpdateListener(null);
        }
    }

    public void addListener(ValueAnimatorListener listener) {
        if (listener != null) {
            // A new bridge is built per call, so adding the same listener twice makes it fire
            // twice.
            impl.addListener(new ListenerBridge(this, listener));
        } else {
            impl.addListener(null);
        }
    }

    //设置动画的值
    public void setIntValues(int from, int to) {
        impl.setIntValues(from, to);
    }

    public int getAnimatedIntValue() {
        return impl.getAnimatedIntValue();
    }

    public void setFloatValues(float from, float to) {
        impl.setFloatValues(from, to);
    }

    public void setDuration(long duration) {
        impl.setDuration(duration);
    }

    public void cancel() {
        impl.cancel();
    }

    public float getAnimatedFraction() {
        return impl.getAnimatedFraction();
    }

    public long getDuration() {
        return impl.getDuration();
    }

    interface ValueAnimatorUpdateListener {
        void onAnimationUpdate(ValueAnimatorCompat animator);
    }

    interface ValueAnimatorListener {
        void onAnimationStart(ValueAnimatorCompat animation);

        void onAnimationEnd(ValueAnimatorCompat animation);

        void onAnimationCancel(ValueAnimatorCompat animation);
    }

    /**
     * Empty defaults let subclasses such as TabAnimationEndListener override just the callback
     * they need.
     */
    static class ValueAnimatorListenerAdapter implements ValueAnimatorListener {
        @Override
        public void onAnimationStart(ValueAnimatorCompat animation) {}

        @Override
        public void onAnimationEnd(ValueAnimatorCompat animation) {}

        @Override
        public void onAnimationCancel(ValueAnimatorCompat animation) {}
    }

    interface ValueAnimatorFactory {
        @NonNull
        ValueAnimatorCompat create();
    }

    /**
     * The contract each backend fulfils; its listener interfaces take no arguments, and the
     * wrapper above restores the animator argument.
     */
    static abstract class AnimatorCompatImpl {
        interface AnimatorCompatUpdateListener {
            void onAnimationUpdate();
        }

        interface AnimatorCompatListener {
            void onAnimationStart();

            void onAnimationEnd();

            void onAnimationCancel();
        }

        abstract void onAnimationStart();
        abstract boolean isRunning();
        abstract void setInterpolator(Interpolator interpolator);
        abstract void addListener(AnimatorCompatListener listener);
        abstract void addUpdateListener(AnimatorCompatUpdateListener updateListener);
        abstract void setIntValues(int from, int to);
        abstract int getAnimatedIntValue();
        abstract void setFloatValues(float from, float to);
        abstract void setDuration(long duration);
        abstract void cancel();
        abstract float getAnimatedFraction();
        abstract long getDuration();
    }
}
