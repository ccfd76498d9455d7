package com.base.movie.view.fragment;

import android.view.ViewTreeObserver;

import com.base.movie.view.widget.FilterWidthHolder;

// Once laid out, sizes the filter layout to the measured width of the cache layout
class HomeDataLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final HomeDataFragment fragment;

    HomeDataLayoutListener(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Global layout fires on every layout pass, so the listener removes itself first to run
        // only once.
        fragment.mCacheLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int w = fragment.mCacheLayout.getMeasuredWidth();
        // The measured width is kept in pendingIndex so a later cache fade can restore the filter
        // to it.
        fragment.pendingIndex = w;
        FilterWidthHolder farWidget = new FilterWidthHolder(fragment.mFilterLayout);
        farWidget.setWidth(w);
    }
}
