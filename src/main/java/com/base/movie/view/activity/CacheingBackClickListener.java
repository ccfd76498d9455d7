/*
 * Forwards each debounced click to the caching activity's iv_back handler and passes along the
 * clicked view. DebouncingOnClickListener ignores further clicks while one is still pending, so
 * quick repeated taps reach the handler only once.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CacheingBackClickListener extends DebouncingOnClickListener {
  final CacheingActivity_ViewBinding binding;

  final CacheingActivity activity;

  CacheingBackClickListener(CacheingActivity_ViewBinding binding, CacheingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.iv_back(view);
  }
}
