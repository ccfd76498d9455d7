package com.base.movie.view.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the Weibo label to onShareWeiboClick1. The debouncing base ignores rapid repeat clicks.
 */
class FullShareWeiboClick1Listener extends DebouncingOnClickListener {
  final FullShareView_ViewBinding binding;

  final FullShareView view;

  FullShareWeiboClick1Listener(FullShareView_ViewBinding binding,
      FullShareView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onShareWeiboClick1(v);
  }
}
