/*
 * Debounced click listener that forwards each click on a bound video row view to the
 * VideoViewHolder's goWebPage method, keeping the creating ViewBinding and the holder.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoViewHolderClickListener extends DebouncingOnClickListener {
    final VideoSortFragment$VideoViewHolder_ViewBinding binding;
    final VideoSortFragment.VideoViewHolder holder;

    VideoViewHolderClickListener(VideoSortFragment$VideoViewHolder_ViewBinding binding, VideoSortFragment.VideoViewHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        holder.goWebPage(v);
    }
}
