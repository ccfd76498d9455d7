package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps to iv_return. The debouncing base ignores rapid repeat clicks.
 */
class ReturnListener extends DebouncingOnClickListener {
    final UserActivity_ViewBinding binding;
    final UserActivity activity;

    ReturnListener(UserActivity_ViewBinding vb, UserActivity va) {
        binding = vb;
        activity = va;
    }
    @Override
    public void doClick(View view) {
        activity.iv_return(view);
    }
}
