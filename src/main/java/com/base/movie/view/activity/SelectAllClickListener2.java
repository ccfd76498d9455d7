/*
 * Sends each debounced click to DownloadedActivity.selectOrUnselectAllItems. The clicked view is
 * not passed on, and rapid repeat taps toggle the selection only once.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllClickListener2 extends DebouncingOnClickListener {
  final DownloadedActivity_ViewBinding binding;

  final DownloadedActivity activity;

  SelectAllClickListener2(DownloadedActivity_ViewBinding binding, DownloadedActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.selectOrUnselectAllItems();
  }
}
