package com.base.movie.view.activity;

import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Scrolls the in-list time strip to the preselected chip once it has been laid out.
 */
class MenuTimeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PianKuActivity.DepotAdapter.MenuHolder holder;
    final TextView view;

    MenuTimeLayoutListener(PianKuActivity.DepotAdapter.MenuHolder holder, TextView view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        holder.mTimeScrollLayout.scrollTo(view.getLeft(), 0);
    }
}
