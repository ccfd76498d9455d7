/*
 * Backs the compat animator with one framework ValueAnimator on API 12 and above, forwarding each
 * call directly to it. Listeners are adapted when registered: update listeners through a lambda
 * and lifecycle listeners through AnimatorListenerBridge. Frame timing, interpolation and
 * callbacks therefore all come from the framework.
 */
package com.base.movie.view.widget.tab;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.animation.Interpolator;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
@RequiresApi(12)
class ValueAnimatorImpl extends ValueAnimatorCompat.AnimatorCompatImpl {
    private final ValueAnimator animator = new ValueAnimator();

    @Override
    public void onAnimationStart() {
        animator.start();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    @Override
    public void addUpdateListener(ValueAnimatorCompat.AnimatorCompatImpl.AnimatorCompatUpdateListener updateListener) {
        // The lambda parameter shadows the field name, and the wrapper drops it, so compat update
        // listeners get no argument.
        animator.addUpdateListener(animator -> {updateListener.onAnimationUpdate();});
    }

    @Override
    public void addListener(ValueAnimatorCompat.AnimatorCompatImpl.AnimatorCompatListener listener) {
        // A new bridge is built per call, so the framework animator holds one entry for each
        // registration.
        animator.addListener(new AnimatorListenerBridge(this,listener));
    }

    @Override
    public void setIntValues(int from, int to) {
        animator.setIntValues(from, to);
    }

    @Override
    public int getAnimatedIntValue() {
        // getAnimatedValue returns an Object that is unboxed as an Integer here, so this needs
        // setIntValues to have been the last values set; Float values from setFloatValues fail the
        // cast.
        return (int) animator.getAnimatedValue();
    }

    @Override
    public void setFloatValues(float from, float to) {
        animator.setFloatValues(from, to);
    }

    @Override
    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public float getAnimatedFraction() {
        return animator.getAnimatedFraction();
    }

    @Override
    public long getDuration() {
        return animator.getDuration();
    }

}
