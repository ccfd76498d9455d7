package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps to iv_video_next. The debouncing base ignores rapid repeat clicks.
 */
class NextClickListener extends DebouncingOnClickListener {
    final ProjectionActivity_ViewBinding binding;
    final ProjectionActivity activity;

    NextClickListener(ProjectionActivity_ViewBinding vb, ProjectionActivity va) {
        binding = vb;
        activity = va;
    }
    @Override
    public void doClick(View view) {
        activity.iv_video_next(view);
    }
}
