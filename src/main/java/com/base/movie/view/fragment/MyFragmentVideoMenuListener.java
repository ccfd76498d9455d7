/*
 * Click listener created with MyFragment's view binding that forwards each accepted click and its
 * view to onVideoMenuClick; DebouncingOnClickListener drops rapid repeat taps.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentVideoMenuListener extends DebouncingOnClickListener {
  final MyFragment_ViewBinding binding;
  final MyFragment fragment;

  MyFragmentVideoMenuListener(MyFragment_ViewBinding binding, MyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onVideoMenuClick(view);
  }
}
