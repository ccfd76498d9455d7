/*
 * Passes a click on the pause-ad close view to the ad popup's oAdsPauseCloseClick handler, after
 * the ButterKnife debouncing base class filters out rapid repeat taps.
 */
package com.base.movie.view.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdPopupPauseCloseClickListener extends DebouncingOnClickListener {
  final AdPopupWindow_ViewBinding binding;

  final AdPopupWindow window;

  AdPopupPauseCloseClickListener(AdPopupWindow_ViewBinding binding, AdPopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is handed on unchanged, so the window can tell which view fired.
    window.oAdsPauseCloseClick(view);
  }
}
