package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps to closeApp. The debouncing base ignores rapid repeat clicks.
 */
class CloseAppListener extends DebouncingOnClickListener {
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    CloseAppListener(TestActivity_ViewBinding vb, TestActivity va) {
        binding = vb;
        activity = va;
    }
    @Override
    public void doClick(View view) {
        activity.closeApp(view);
    }
}
