/*
 * Handler that ignores each message's contents and stops the owning fragment's swipe-refresh
 * indicator whenever any message arrives.
 */
package com.base.movie.view.fragment;

import android.os.Handler;
import android.os.Message;

class BaiduWebHandler extends Handler {
  final BaiduWebFragment fragment;
  BaiduWebHandler(BaiduWebFragment fragment) {
    this.fragment =  fragment;
  }
  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    fragment.mSwipeRefreshLayout.setRefreshing(false); // 收到消息后隐藏刷新进度条
  }
}
