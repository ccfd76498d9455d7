package com.base.movie.view.activity;

import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Scrolls the in-list genres strip to the preselected chip once it has been laid out.
 */
class MenuGenresLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PianKuActivity.DepotAdapter.MenuHolder holder;
    final TextView view;

    MenuGenresLayoutListener(PianKuActivity.DepotAdapter.MenuHolder holder, TextView view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        holder.mGenresScrollLayout.scrollTo(view.getLeft(), 0);
    }
}
