package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps to m3u8Click. The debouncing base ignores rapid repeat clicks.
 */
class M3u8Listener extends DebouncingOnClickListener {
    final TestActivity_ViewBinding binding;
    final TestActivity activity;

    M3u8Listener(TestActivity_ViewBinding vb, TestActivity va) {
        binding = vb;
        activity = va;
    }
    @Override
    public void doClick(View view) {
        activity.m3u8Click(view);
    }
}
