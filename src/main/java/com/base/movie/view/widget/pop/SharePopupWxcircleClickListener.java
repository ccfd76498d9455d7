/*
 * Forwards a debounced tap on the share popup's WeChat moments icon to onIvWxcircleClick, passing
 * the clicked view.
 */
package com.base.movie.view.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SharePopupWxcircleClickListener extends DebouncingOnClickListener {
  final SharePopupWindow_ViewBinding binding;

  final SharePopupWindow window;

  SharePopupWxcircleClickListener(SharePopupWindow_ViewBinding binding, SharePopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    // The matching text label goes through a separate listener.
    window.onIvWxcircleClick(view);
  }
}
