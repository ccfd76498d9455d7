/*
 * Debounced click listener that forwards each click on the bound view to
 * VideoSortFragment.clickRefresh, keeping the creating ViewBinding and the fragment.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoSortRefreshClickListener extends DebouncingOnClickListener {
    final VideoSortFragment_ViewBinding binding;
    final VideoSortFragment fragment;

    VideoSortRefreshClickListener(VideoSortFragment_ViewBinding binding, VideoSortFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.clickRefresh(v);
    }
}
