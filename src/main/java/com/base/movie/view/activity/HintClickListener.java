/*
 * Debounced click handler that passes the clicked view to VideoDetailActivity.hintPop. The binding
 * reference it holds is not used here.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HintClickListener extends DebouncingOnClickListener {
    final VideoDetailActivity_ViewBinding binding;
    final VideoDetailActivity activity;

    HintClickListener(VideoDetailActivity_ViewBinding vb, VideoDetailActivity va) {
        binding = vb;
        activity = va;
    }
    @Override
    public void doClick(View view) {
        activity.hintPop(view);
    }
}
