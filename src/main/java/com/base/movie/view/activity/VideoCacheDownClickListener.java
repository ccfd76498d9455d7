/*
 * Forwards each debounced click to CacheingActivity.video_cache_down_btn with the clicked view.
 * Taps made while a click is still pending are dropped, so a quick double tap runs it once.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCacheDownClickListener extends DebouncingOnClickListener {
  final CacheingActivity_ViewBinding binding;

  final CacheingActivity activity;

  VideoCacheDownClickListener(CacheingActivity_ViewBinding binding, CacheingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.video_cache_down_btn(view);
  }
}
