/*
 * Debounced click handler that passes a background click to SelectClarityView.onRoot, holding the
 * binding and target view given to its constructor.
 */
package com.base.movie.view.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectClarityRootClickListener extends DebouncingOnClickListener {
  final SelectClarityView_ViewBinding binding;

  final SelectClarityView view;

  SelectClarityRootClickListener(SelectClarityView_ViewBinding binding,
      SelectClarityView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    // 点击背景事件
    view.onRoot();
  }
}
