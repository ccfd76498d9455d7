/*
 * Forwards each debounced toolbar-arrow click to DownloadedActivity.tool_bar_arrow with the
 * clicked view. Clicks arriving while one is still pending are ignored.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolBarArrowClickListener2 extends DebouncingOnClickListener {
  final DownloadedActivity_ViewBinding binding;

  final DownloadedActivity activity;

  ToolBarArrowClickListener2(DownloadedActivity_ViewBinding binding, DownloadedActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.tool_bar_arrow(view);
  }
}
