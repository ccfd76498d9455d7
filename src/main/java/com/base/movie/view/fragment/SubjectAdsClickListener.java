/*
 * Click listener created with the ad holder's view binding that passes each accepted click and its
 * view to the holder's OnClick; rapid repeat taps are debounced.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectAdsClickListener extends DebouncingOnClickListener {
  final SubjectFragment$AdsHolder_ViewBinding binding;
  final SubjectFragment.AdsHolder holder;

  SubjectAdsClickListener(SubjectFragment$AdsHolder_ViewBinding binding, SubjectFragment.AdsHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.OnClick(view);
  }
}
