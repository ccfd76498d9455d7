/*
 * One-shot global layout listener that scrolls the activity's genre menu horizontally to the left
 * edge of the given text view.
 */
package com.base.movie.view.activity;

import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Description:滚动选中到适当位置
 */
class ScrollToViewOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    final PianKuActivity activity;
    final TextView view;

    ScrollToViewOnLayout(PianKuActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first so that the scroll runs only once, after layout has given
        // getLeft a real value.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.mGenresMenuRecycle.scrollTo(view.getLeft(), 0);
    }
}
