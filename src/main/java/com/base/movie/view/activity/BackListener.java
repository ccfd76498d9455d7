package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps to back. The debouncing base ignores rapid repeat clicks.
 */
class BackListener extends DebouncingOnClickListener {
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    BackListener(TestActivity_ViewBinding vb, TestActivity va) {
        binding = vb;
        activity = va;
    }
    @Override
    public void doClick(View view) {
        activity.back(view);
    }
}
