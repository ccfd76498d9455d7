/*
 * Debounced click handler that forwards a tap to VideoDetailActivity.goBack. The binding reference
 * is stored but never read here.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final VideoDetailActivity_ViewBinding binding;
    final VideoDetailActivity activity;

    BackClickListener(VideoDetailActivity_ViewBinding vb, VideoDetailActivity va) {
        binding = vb;
        activity = va;
    }
    @Override
    public void doClick(View view) {
        // The clicked view is passed through unchanged.
        activity.goBack(view);
    }
}
