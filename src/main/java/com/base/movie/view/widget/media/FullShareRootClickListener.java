package com.base.movie.view.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the share panel background to rootClick. The debouncing base ignores rapid repeat clicks.
 */
class FullShareRootClickListener extends DebouncingOnClickListener {
  final FullShareView_ViewBinding binding;

  final FullShareView view;

  FullShareRootClickListener(FullShareView_ViewBinding binding,
      FullShareView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.rootClick();
  }
}
