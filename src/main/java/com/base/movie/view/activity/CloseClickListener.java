package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps to onCloseClick. The debouncing base ignores rapid repeat clicks.
 */
class CloseClickListener extends DebouncingOnClickListener {
    final WebActivity_ViewBinding binding;
    final WebActivity activity;

    CloseClickListener(WebActivity_ViewBinding vb, WebActivity va) {
        binding = vb;
        activity = va;
    }
    @Override
    public void doClick(View view) {
        activity.onCloseClick(view);
    }
}
