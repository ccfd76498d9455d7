/*
 * Debounced click handler that forwards each click ButterKnife's DebouncingOnClickListener lets
 * through to FullVideoDownListView.rl_root, passing the clicked view along unchanged.
 */
package com.base.movie.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FullVideoDownListRootClickListener extends DebouncingOnClickListener {
  final FullVideoDownListView_ViewBinding binding;

  final FullVideoDownListView view;

  FullVideoDownListRootClickListener(FullVideoDownListView_ViewBinding binding, FullVideoDownListView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.rl_root(v);
  }
}
