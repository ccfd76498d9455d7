/*
 * Debounced click handler that forwards each click ButterKnife's DebouncingOnClickListener lets
 * through to VideoPlayerBreakpointADView.onCloseAd; the clicked view itself is not passed on.
 */
package com.base.movie.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPlayerBreakpointADClickListener extends DebouncingOnClickListener {
  final VideoPlayerBreakpointADView_ViewBinding binding;

  final VideoPlayerBreakpointADView view;

  VideoPlayerBreakpointADClickListener(VideoPlayerBreakpointADView_ViewBinding binding, VideoPlayerBreakpointADView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onCloseAd();
  }
}
