package com.base.movie.view.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the QQ icon to onShareQqClick. The debouncing base ignores rapid repeat clicks.
 */
class FullShareQqClickListener extends DebouncingOnClickListener {
  final FullShareView_ViewBinding binding;

  final FullShareView view;

  FullShareQqClickListener(FullShareView_ViewBinding binding,
      FullShareView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onShareQqClick(v);
  }
}
