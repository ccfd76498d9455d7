/*
 * Runs a group of view property animations as one: play and playSequentially collect animators,
 * the three setters store shared settings, and start copies those settings onto each collected
 * animator and starts it. The started flag freezes the set: while it is true, play and the setters
 * ignore their calls and start returns at once, until cancel or resetStarted clears it.
 */
package com.base.movie.view.activity;

import android.support.annotation.RestrictTo;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.animation.Interpolator;

import java.util.ArrayList;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class ViewPropertyAnimatorCompatSet {

    final ArrayList<ViewPropertyAnimatorCompat> animators = new ArrayList<>();
    private Interpolator interpolator;
    ViewPropertyAnimatorListener listener;
    private boolean started;
    // The value -1 means no duration was chosen; any value of 0 or more, including 0, replaces
    // each animator's own duration at start.
    private long duration = -1;
    private final ViewPropertyAnimatorListenerAdapter proxyListener =
            new ViewPropertyAnimatorProxyListener(this);

    public ViewPropertyAnimatorCompatSet play(ViewPropertyAnimatorCompat animator) {
        if (!started) {
            animators.add(animator);
        }
        return this;
    }

    // The second animator's start delay is read from the first one's duration at this call, so a
    // later setDuration on the set changes both durations at start but not this delay.
    public ViewPropertyAnimatorCompatSet playSequentially(ViewPropertyAnimatorCompat anim1, ViewPropertyAnimatorCompat anim2) {
        animators.add(anim1);
        anim2.setStartDelay(anim1.getDuration());
        animators.add(anim2);
        return this;
    }

    public void start() {
        if (started) {
            return;
        }
        for (ViewPropertyAnimatorCompat item : animators) {

            if (duration >= 0) {
                item.setDuration(duration);
            }
            if (interpolator != null) {
                item.setInterpolator(interpolator);
            }
            if (listener != null) {
                // Each animator gets the shared proxyListener rather than the caller's listener,
                // and only when a listener was set.
                item.setListener(proxyListener);
            }
            item.start();
        }
        started = true;
    }

    // Clears the flag without cancelling anything, so the set can be configured and started again.
    void resetStarted() {
        started = false;
    }

    public void cancel() {
        // Cancel before start does nothing; afterwards every collected animator is cancelled and
        // the set accepts settings again.
        if (!started) {
            return;
        }
        for (ViewPropertyAnimatorCompat item : animators) {
            item.cancel();
        }
        started = false;
    }

    public ViewPropertyAnimatorCompatSet setDuration(long duration) {
        if (!started) {
            this.duration = duration;
        }
        return this;
    }

    public ViewPropertyAnimatorCompatSet setInterpolator(Interpolator interpolator) {
        if (!started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public ViewPropertyAnimatorCompatSet setListener(ViewPropertyAnimatorListener listener) {
        if (!started) {
            this.listener = listener;
        }
        return this;
    }
}
