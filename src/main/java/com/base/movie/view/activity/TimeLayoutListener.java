package com.base.movie.view.activity;

import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Scrolls the overlay time strip to the preselected chip once it has been laid out.
 */
class TimeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PianKuActivity activity;
    final TextView view;

    TimeLayoutListener(PianKuActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.mTimeMenuRecycle.scrollTo(view.getLeft(), 0);
    }
}
