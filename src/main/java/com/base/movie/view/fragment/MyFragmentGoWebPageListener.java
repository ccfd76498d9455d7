/*
 * Click listener created with MyFragment's view binding that passes each accepted click and its
 * view to goWebPage; DebouncingOnClickListener filters rapid repeat taps.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentGoWebPageListener extends DebouncingOnClickListener {
  final MyFragment_ViewBinding binding;
  final MyFragment fragment;

  MyFragmentGoWebPageListener(MyFragment_ViewBinding binding, MyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.goWebPage(view);
  }
}
