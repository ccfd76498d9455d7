/*
 * Debounced click handler on the tv_projection text that calls
 * VideoMoreSetView.onMTvProjectionClicked, which hides the panel and then calls the listener's
 * projection().
 */
package com.base.movie.view.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreSetProjectionTvClickListener extends DebouncingOnClickListener {
  final VideoMoreSetView_ViewBinding binding;

  final VideoMoreSetView view;

  MoreSetProjectionTvClickListener(VideoMoreSetView_ViewBinding binding,
      VideoMoreSetView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    // 点击投屏
    view.onMTvProjectionClicked();
  }
}
