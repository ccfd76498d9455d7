/*
 * Hands a debounced tap on the interstitial ad's close view to the window's onCloseView method,
 * passing along the view that was clicked.
 */
package com.base.movie.view.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InsertScreenAdCloseClickListener extends DebouncingOnClickListener {
  final InsertScreenADPopupWindow_ViewBinding binding;

  final InsertScreenADPopupWindow window;

  InsertScreenAdCloseClickListener(InsertScreenADPopupWindow_ViewBinding binding, InsertScreenADPopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    // Repeat taps within the debounce window never reach onCloseView.
    window.onCloseView(view);
  }
}
