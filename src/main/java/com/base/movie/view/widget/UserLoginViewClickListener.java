/*
 * Debounced click handler that forwards each click ButterKnife's DebouncingOnClickListener lets
 * through to UserLoginView.onViewClicked, which takes no argument, so the clicked view is dropped.
 */
package com.base.movie.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserLoginViewClickListener extends DebouncingOnClickListener {
  final UserLoginView_ViewBinding binding;

  final UserLoginView view;

  UserLoginViewClickListener(UserLoginView_ViewBinding binding, UserLoginView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onViewClicked();
  }
}
