/*
 * Debounced click handler that forwards each click ButterKnife's DebouncingOnClickListener lets
 * through to FullVideoDownListView.rv_down_list, passing the clicked view along.
 */
package com.base.movie.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FullVideoDownListClickListener extends DebouncingOnClickListener {
  final FullVideoDownListView_ViewBinding binding;

  final FullVideoDownListView view;

  FullVideoDownListClickListener(FullVideoDownListView_ViewBinding binding, FullVideoDownListView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.rv_down_list(v);
  }
}
