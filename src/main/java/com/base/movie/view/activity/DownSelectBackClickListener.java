/*
 * Sends each debounced click to DownSelectActivity.onBack with the clicked view. Clicks that
 * arrive while one is still pending are dropped, so a double tap goes back only once.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownSelectBackClickListener extends DebouncingOnClickListener {
  final DownSelectActivity_ViewBinding binding;

  final DownSelectActivity activity;

  DownSelectBackClickListener(DownSelectActivity_ViewBinding binding, DownSelectActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBack(view);
  }
}
