package com.base.movie.view.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the QQ label to onShareQqClic1k. The debouncing base ignores rapid repeat clicks.
 */
class FullShareQqClick1Listener extends DebouncingOnClickListener {
  final FullShareView_ViewBinding binding;

  final FullShareView view;

  FullShareQqClick1Listener(FullShareView_ViewBinding binding,
      FullShareView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onShareQqClic1k(v);
  }
}
