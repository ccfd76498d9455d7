/*
 * Click listener for the offline-cache screen that forwards debounced clicks to the activity's
 * selectOrUnselectAllItems, passing along the clicked view.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllClickListener extends DebouncingOnClickListener {
  final CacheOfflineActivity_ViewBinding binding;

  final CacheOfflineActivity activity;

  SelectAllClickListener(CacheOfflineActivity_ViewBinding binding, CacheOfflineActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base class calls this in place of onClick, with the view that was clicked.
    this.activity.selectOrUnselectAllItems(view);
  }
}
