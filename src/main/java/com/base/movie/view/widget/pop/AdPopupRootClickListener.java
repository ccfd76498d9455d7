/*
 * Turns a debounced click on the ad popup's root layout into two calls on the window: first the
 * ad-specific root handler, then its general click handler.
 */
package com.base.movie.view.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdPopupRootClickListener extends DebouncingOnClickListener {
  final AdPopupWindow_ViewBinding binding;

  final AdPopupWindow window;

  AdPopupRootClickListener(AdPopupWindow_ViewBinding binding, AdPopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    // The ad root handler runs before onViewClicked, so anything it changes on the window is
    // already done when the general handler runs.
    window.onAdsRootLayoutClick(view);
    window.onViewClicked();
  }
}
