package com.base.movie.view.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards taps on the next-guide icon to onNextClicked. The debouncing base ignores rapid repeat clicks.
 */
class FullShareNextClickListener extends DebouncingOnClickListener {
  final FullShareView_ViewBinding binding;

  final FullShareView view;

  FullShareNextClickListener(FullShareView_ViewBinding binding,
      FullShareView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onNextClicked();
  }
}
