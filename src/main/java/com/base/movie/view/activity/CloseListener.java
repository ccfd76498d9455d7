package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps to finish(View). The debouncing base ignores rapid repeat clicks.
 */
class CloseListener extends DebouncingOnClickListener {
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    CloseListener(TestActivity_ViewBinding vb, TestActivity va) {
        binding = vb;
        activity = va;
    }
    @Override
    public void doClick(View view) {
        activity.finish(view);
    }
}
