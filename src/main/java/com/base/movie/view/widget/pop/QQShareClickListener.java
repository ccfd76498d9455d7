/*
 * Routes a debounced click to SharePopupWindow.onTvQQClick with the clicked view, so a rapid
 * double tap triggers the share handler once.
 */
package com.base.movie.view.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QQShareClickListener extends DebouncingOnClickListener {
  final SharePopupWindow_ViewBinding binding;
  final SharePopupWindow window;

  QQShareClickListener(SharePopupWindow_ViewBinding binding, SharePopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    window.onTvQQClick(view);
  }
}
