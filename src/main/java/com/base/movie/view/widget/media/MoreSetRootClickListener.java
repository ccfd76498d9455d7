/*
 * Debounced click handler on the ll_root background that calls VideoMoreSetView.onMLLRootClicked,
 * which does nothing but slide the panel out.
 */
package com.base.movie.view.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreSetRootClickListener extends DebouncingOnClickListener {
  final VideoMoreSetView_ViewBinding binding;

  final VideoMoreSetView view;

  MoreSetRootClickListener(VideoMoreSetView_ViewBinding binding,
      VideoMoreSetView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    // 点击背景
    view.onMLLRootClicked();
  }
}
