/*
 * Forwards each debounced click to CacheingActivity.iv_edit with the clicked view, so rapid taps
 * trigger the edit handler once.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditClickListener extends DebouncingOnClickListener {
  final CacheingActivity_ViewBinding binding;

  final CacheingActivity activity;

  EditClickListener(CacheingActivity_ViewBinding binding, CacheingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.iv_edit(view);
  }
}
