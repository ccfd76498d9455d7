/*
 * Forwards each debounced click to CacheingActivity.ll_sd with the clicked view. Taps that arrive
 * while one is still pending are ignored.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SdClickListener extends DebouncingOnClickListener {
  final CacheingActivity_ViewBinding binding;

  final CacheingActivity activity;

  SdClickListener(CacheingActivity_ViewBinding binding, CacheingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.ll_sd(view);
  }
}
