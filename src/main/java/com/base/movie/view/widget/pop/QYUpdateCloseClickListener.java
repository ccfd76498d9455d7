/*
 * Dismisses the update notification window when its close view is tapped, with repeat taps
 * filtered by the debouncing base class.
 */
package com.base.movie.view.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QYUpdateCloseClickListener extends DebouncingOnClickListener {
  final QYUpdateWindow_ViewBinding binding;

  final QYUpdateWindow window;

  QYUpdateCloseClickListener(QYUpdateWindow_ViewBinding binding, QYUpdateWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed through unchanged.
    window.closeUpdateNotification(view);
  }
}
