package com.base.movie.view.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the Qzone icon to onShareQzoneClick. The debouncing base ignores rapid repeat clicks.
 */
class FullShareQzoneClickListener extends DebouncingOnClickListener {
  final FullShareView_ViewBinding binding;

  final FullShareView view;

  FullShareQzoneClickListener(FullShareView_ViewBinding binding,
      FullShareView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onShareQzoneClick(v);
  }
}
