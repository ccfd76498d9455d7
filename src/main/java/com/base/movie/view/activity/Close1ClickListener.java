package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps to onClose1Click. The debouncing base ignores rapid repeat clicks.
 */
class Close1ClickListener extends DebouncingOnClickListener {
    final WebActivity_ViewBinding binding;
    final WebActivity activity;

    Close1ClickListener(WebActivity_ViewBinding vb, WebActivity va) {
        binding = vb;
        activity = va;
    }
    @Override
    public void doClick(View view) {
        activity.onClose1Click(view);
    }
}
