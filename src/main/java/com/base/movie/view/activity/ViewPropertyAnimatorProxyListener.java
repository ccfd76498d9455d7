package com.base.movie.view.activity;

import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

/**
 * Passes one start to the set's listener when the first animator starts, and one end when every
 * animator of the set has ended; the set can then be started again.
 */
class ViewPropertyAnimatorProxyListener extends ViewPropertyAnimatorListenerAdapter {
    final ViewPropertyAnimatorCompatSet set;
    private boolean proxyStarted;
    private int proxyEndCount;

    ViewPropertyAnimatorProxyListener(ViewPropertyAnimatorCompatSet set) {
        this.set = set;
    }

    @Override
    public void onAnimationStart(View view) {
        if (proxyStarted) {
            return;
        }
        proxyStarted = true;
        if (set.listener != null) {
            set.listener.onAnimationStart(null);
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        if (++proxyEndCount == set.animators.size()) {
            if (set.listener != null) {
                set.listener.onAnimationEnd(null);
            }
            proxyEndCount = 0;
            proxyStarted = false;
            set.resetStarted();
        }
    }
}
