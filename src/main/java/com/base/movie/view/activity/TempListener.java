package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps to tempClick. The debouncing base ignores rapid repeat clicks.
 */
class TempListener extends DebouncingOnClickListener {
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    TempListener(TestActivity_ViewBinding vb, TestActivity va) {
        binding = vb;
        activity = va;
    }
    @Override
    public void doClick(View view) {
        activity.tempClick(view);
    }
}
