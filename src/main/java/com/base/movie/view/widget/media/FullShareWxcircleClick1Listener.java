package com.base.movie.view.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the WeChat Moments label to onShareWxcircleClick1. The debouncing base ignores rapid repeat clicks.
 */
class FullShareWxcircleClick1Listener extends DebouncingOnClickListener {
  final FullShareView_ViewBinding binding;

  final FullShareView view;

  FullShareWxcircleClick1Listener(FullShareView_ViewBinding binding,
      FullShareView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onShareWxcircleClick1(v);
  }
}
