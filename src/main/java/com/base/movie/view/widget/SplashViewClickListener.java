/*
 * Debounced click handler that forwards each click ButterKnife's DebouncingOnClickListener lets
 * through to SplashView.onViewClick, passing the clicked view along.
 */
package com.base.movie.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplashViewClickListener extends DebouncingOnClickListener {
  final SplashView_ViewBinding binding;

  final SplashView view;

  SplashViewClickListener(SplashView_ViewBinding binding, SplashView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onViewClick(v);
  }
}
