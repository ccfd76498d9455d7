/*
 * Click listener created with SubjectFragment's view binding that calls the fragment's reLoad for
 * each accepted click; rapid repeat taps are debounced.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectReloadListener extends DebouncingOnClickListener {
  final SubjectFragment_ViewBinding binding;
  final SubjectFragment fragment;

  SubjectReloadListener(SubjectFragment_ViewBinding binding, SubjectFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.reLoad();
  }
}
