/*
 * Debounced click handler on the download icon that calls VideoMoreSetView.onMIvDownClicked, which
 * hides the panel and then calls the listener's down().
 */
package com.base.movie.view.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreSetDownClickListener extends DebouncingOnClickListener {
  final VideoMoreSetView_ViewBinding binding;

  final VideoMoreSetView view;

  MoreSetDownClickListener(VideoMoreSetView_ViewBinding binding,
      VideoMoreSetView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    // 点击下载
    view.onMIvDownClicked();
  }
}
