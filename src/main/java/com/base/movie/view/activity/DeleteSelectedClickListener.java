/*
 * Sends each debounced click on the delete control to DownloadedActivity.deleteAllSelectedItems.
 * The clicked view is not passed on, and rapid repeat taps run it only once.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteSelectedClickListener extends DebouncingOnClickListener {
  final DownloadedActivity_ViewBinding binding;

  final DownloadedActivity activity;

  DeleteSelectedClickListener(DownloadedActivity_ViewBinding binding, DownloadedActivity activity)
      {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.deleteAllSelectedItems();
  }
}
