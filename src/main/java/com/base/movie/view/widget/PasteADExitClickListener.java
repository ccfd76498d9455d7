/*
 * Debounced click handler that forwards each click ButterKnife's DebouncingOnClickListener lets
 * through to PasteADView.onClickExit, passing the clicked view along.
 */
package com.base.movie.view.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasteADExitClickListener extends DebouncingOnClickListener {
  final PasteADView_ViewBinding binding;

  final PasteADView view;

  PasteADExitClickListener(PasteADView_ViewBinding binding, PasteADView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onClickExit(v);
  }
}
