/*
 * Starts the Weibo login path in the media login window on a debounced tap of its Weibo icon,
 * passing the clicked view.
 */
package com.base.movie.view.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MediaLoginWeiboClickListener extends DebouncingOnClickListener {
  final MediaLoginWindow_ViewBinding binding;

  final MediaLoginWindow window;

  MediaLoginWeiboClickListener(MediaLoginWindow_ViewBinding binding, MediaLoginWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    // Rapid repeat taps are dropped before this call.
    window.iv_login_weibo(view);
  }
}
