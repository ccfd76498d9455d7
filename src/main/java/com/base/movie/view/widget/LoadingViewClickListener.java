/*
 * Debounced click handler that forwards each click ButterKnife's DebouncingOnClickListener lets
 * through to LoadingView.onLoadingClick, passing the clicked view along.
 */
package com.base.movie.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoadingViewClickListener extends DebouncingOnClickListener {
  final LoadingView_ViewBinding binding;

  final LoadingView view;

  LoadingViewClickListener(LoadingView_ViewBinding binding, LoadingView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onLoadingClick(v);
  }
}
