/*
 * Forwards a debounced tap on the share popup's WeChat icon to onIvWechatClick, passing the
 * clicked view along.
 */
package com.base.movie.view.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SharePopupWechatClickListener extends DebouncingOnClickListener {
  final SharePopupWindow_ViewBinding binding;

  final SharePopupWindow window;

  SharePopupWechatClickListener(SharePopupWindow_ViewBinding binding, SharePopupWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    // The label has its own listener; this one covers the icon only.
    window.onIvWechatClick(view);
  }
}
