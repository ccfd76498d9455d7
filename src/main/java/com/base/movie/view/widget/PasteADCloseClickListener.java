/*
 * Debounced click handler that forwards each click ButterKnife's DebouncingOnClickListener lets
 * through to PasteADView.close_ads, passing the clicked view along.
 */
package com.base.movie.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasteADCloseClickListener extends DebouncingOnClickListener {
  final PasteADView_ViewBinding binding;

  final PasteADView view;

  PasteADCloseClickListener(PasteADView_ViewBinding binding, PasteADView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.close_ads(v);
  }
}
