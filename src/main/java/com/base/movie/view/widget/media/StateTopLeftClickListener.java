package com.base.movie.view.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the left round button to onViewLeftClicked. The debouncing base ignores rapid repeat clicks.
 */
class StateTopLeftClickListener extends DebouncingOnClickListener {
  final VideoStateTopView_ViewBinding binding;

  final VideoStateTopView view;

  StateTopLeftClickListener(VideoStateTopView_ViewBinding binding,
      VideoStateTopView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onViewLeftClicked(v);
  }
}
