/*
 * Debounced click handler that forwards taps, with the tapped view, to
 * VideoDetailActivity.clickHintSelectedView. The stored binding is not read in this class.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectedClickListener extends DebouncingOnClickListener {
    final VideoDetailActivity_ViewBinding binding;
    final VideoDetailActivity activity;

    SelectedClickListener(VideoDetailActivity_ViewBinding vb, VideoDetailActivity va) {
        binding = vb;
        activity = va;
    }
    @Override
    public void doClick(View view) {
        activity.clickHintSelectedView(view);
    }
}
