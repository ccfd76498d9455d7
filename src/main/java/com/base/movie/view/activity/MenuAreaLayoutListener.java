package com.base.movie.view.activity;

import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Scrolls the in-list area strip to the preselected chip once it has been laid out.
 */
class MenuAreaLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PianKuActivity.DepotAdapter.MenuHolder holder;
    final TextView view;

    MenuAreaLayoutListener(PianKuActivity.DepotAdapter.MenuHolder holder, TextView view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        holder.mAreaScrollLayout.scrollTo(view.getLeft(), 0);
    }
}
