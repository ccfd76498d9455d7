/*
 * Debounced click handler that hands the tapped view to VideoDetailActivity.showJujiPop. The
 * binding reference is held but unused here.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowJujiClickListener extends DebouncingOnClickListener {
    final VideoDetailActivity_ViewBinding binding;
    final VideoDetailActivity activity;

    ShowJujiClickListener(VideoDetailActivity_ViewBinding vb, VideoDetailActivity va) {
        binding = vb;
        activity = va;
    }

    @Override
    public void doClick(View view) {
        activity.showJujiPop(view);
    }
}
