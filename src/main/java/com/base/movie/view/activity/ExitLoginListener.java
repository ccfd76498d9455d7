package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps to tv_exit_login. The debouncing base ignores rapid repeat clicks.
 */
class ExitLoginListener extends DebouncingOnClickListener {
    final UserActivity_ViewBinding binding;
    final UserActivity activity;

    ExitLoginListener(UserActivity_ViewBinding vb, UserActivity va) {
        binding = vb;
        activity = va;
    }
    @Override
    public void doClick(View view) {
        activity.tv_exit_login(view);
    }
}
