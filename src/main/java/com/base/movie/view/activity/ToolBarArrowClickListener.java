/*
 * Click listener for the offline-cache screen that forwards debounced clicks on the toolbar arrow
 * to the activity's tool_bar_arrow method.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolBarArrowClickListener extends DebouncingOnClickListener {
  final CacheOfflineActivity_ViewBinding binding;

  final CacheOfflineActivity activity;

  ToolBarArrowClickListener(CacheOfflineActivity_ViewBinding binding, CacheOfflineActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The binding is kept alongside the activity, and only the activity is used here.
    this.activity.tool_bar_arrow(view);
  }
}
