/*
 * Forwards a debounced tap on the share popup's WeChat moments text label to onTvWxcircleClick,
 * separate from the icon handler.
 */
package com.base.movie.view.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SharePopupTvWxcircleClickListener extends DebouncingOnClickListener {
  final SharePopupWindow_ViewBinding binding;

  final SharePopupWindow window;

  SharePopupTvWxcircleClickListener(SharePopupWindow_ViewBinding binding, SharePopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    // Rapid repeat taps on the label are dropped before this call.
    window.onTvWxcircleClick(view);
  }
}
