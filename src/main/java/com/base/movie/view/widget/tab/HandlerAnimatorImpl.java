/*
 * Runs a value animation without the framework animator by reposting a Runnable to a main-looper
 * Handler every 10 ms. onAnimationStart sets defaults and calls postFrame. postFrame stamps the
 * start time, fires update and start callbacks and schedules onFrame. Each onFrame turns elapsed
 * time into an interpolated fraction, notifies update listeners and reposts itself until the
 * duration has passed. cancel stops the reposting and fires cancel and then end. Listener lists
 * are created on the first add.
 */
package com.base.movie.view.widget.tab;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;

class HandlerAnimatorImpl extends ValueAnimatorCompat.AnimatorCompatImpl {
    /**
     * Shared by every instance, so frames always run on the main looper whatever thread started
     * the animation.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Index 0 holds the start value and index 1 the end value; getAnimatedIntValue interpolates
     * between them.
     */
    private final int[] intValues = new int[2];
    private final float[] floatValues = new float[2];

    private long duration, startTime;
    private Interpolator interpolator;
    private ArrayList<ValueAnimatorCompat.AnimatorCompatImpl.AnimatorCompatUpdateListener> updateListeners;
    private ArrayList<ValueAnimatorCompat.AnimatorCompatImpl.AnimatorCompatListener> listeners;
    /**
     * Interpolated progress from the last frame, between 0 and 1 for the default curve; start
     * resets it to 0, but cancel does not.
     */
    private float fraction;
    private boolean running;

    public HandlerAnimatorImpl() {
        // Use 200ms as the default duration
        duration = 200;
    }

    @Override
    public void onAnimationStart() {
        // A second start while running is ignored, so it neither restarts the clock nor begins a
        // second frame chain.
        if (running) {
            return;
        }

        // A default is set only when none was supplied; a later setInterpolator(null) makes
        // onFrame use the raw linear time.
        if (interpolator == null) {
            // Use accelerate-decelerate as the default interpolator
            interpolator = new AccelerateDecelerateInterpolator();
        }

        // Mark ourselves as running
        running = true;
        // Reset any existing fraction
        fraction = 0f;

        // Post ourselves
        postFrame();
    }

    final void postFrame() {
        // Update the startTime
        startTime = SystemClock.uptimeMillis();
        // Listeners get an update at fraction 0 before the start callback, and both run before the
        // first frame is scheduled.
        notifyUpdate();
        notifyStart();
        // Post ourselves after a frame delay
        HANDLER.postDelayed(updateRunnable, 10);
    }

    @Override
    public boolean isRunning() {
        return running;
    }


    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public void addListener(ValueAnimatorCompat.AnimatorCompatImpl.AnimatorCompatListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @Override
    public void addUpdateListener(ValueAnimatorCompat.AnimatorCompatImpl.AnimatorCompatUpdateListener updateListener) {
        if (updateListeners == null) {
            updateListeners = new ArrayList<>();
        }
        updateListeners.add(updateListener);
    }

    @Override
    public void setIntValues(int from, int to) {
        intValues[0] = from;
        intValues[1] = to;
    }

    @Override
    public int getAnimatedIntValue() {
        // Uses the interpolated fraction; for example, 0 to 100 at fraction 0.25 gives 0 +
        // round(25.0) = 25.
        return Interpolators.lerp(intValues[0], intValues[1], getAnimatedFraction());
    }

    @Override
    public void setFloatValues(float from, float to) {
        floatValues[0] = from;
        floatValues[1] = to;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void cancel() {
        // Clearing running and removing the posted Runnable stops further frames; cancel and end
        // listeners fire even when nothing was running.
        running = false;
        HANDLER.removeCallbacks(updateRunnable);
        notifyCancel();
        notifyEnd();
    }

    @Override
    public float getAnimatedFraction() {
        return fraction;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    final void onFrame() {
        if (running) {
            // Elapsed time over duration, clamped to 0..1; for example, 100 ms into the default
            // 200 ms gives 0.5, which the accelerate-decelerate curve also maps to 0.5.
            float t = MathUtils.clamp((float) (SystemClock.uptimeMillis() - startTime) / duration,
                    0, 1);

            if (interpolator != null) {
                t = interpolator.getInterpolation(t);
            }

            fraction = t;

            notifyUpdate();

            // If we've reached the end of the animation, stop
            if (SystemClock.uptimeMillis() >= startTime + duration) {
                running = false;
                notifyEnd();
            }
        }

        // Reposts only while still running, so the chain stops by itself after the end, or when a
        // cancel came before this frame.
        if (running) {
            HANDLER.postDelayed(updateRunnable, 10);
        }
    }

    /**
     * One Runnable instance is kept, so removeCallbacks in cancel matches exactly what postDelayed
     * queued.
     */
    private final Runnable updateRunnable = this::onFrame;

    private void notifyUpdate() {
        if (updateListeners != null) {
            // The count is read once, so a listener added during the loop is first called on the
            // next round.
            for (int i = 0, count = updateListeners.size(); i < count; i++) {
                updateListeners.get(i).onAnimationUpdate();
            }
        }
    }

    private void notifyStart() {
        if (listeners != null) {
            for (int i = 0, count = listeners.size(); i < count; i++) {
                listeners.get(i).onAnimationStart();
            }
        }
    }

    private void notifyCancel() {
        if (listeners != null) {
            for (int i = 0, count = listeners.size(); i < count; i++) {
                listeners.get(i).onAnimationCancel();
            }
        }
    }

    private void notifyEnd() {
        if (listeners != null) {
            for (int i = 0, count = listeners.size(); i < count; i++) {
                listeners.get(i).onAnimationEnd();
            }
        }
    }
}
