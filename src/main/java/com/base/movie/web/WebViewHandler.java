/*
 * Runs on the given Looper and reattaches a QYWebView to its parent ViewGroup when messages
 * arrive. Message 0 does a one-time attach unless the view is destroyed. Message 1 attaches and
 * then reschedules itself every 500 ms through the view's handler, so it repeats until those
 * messages are removed. Other message codes are only logged.
 */
package com.base.movie.web;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

class WebViewHandler extends Handler {
    final QYWebView view;
    WebViewHandler(QYWebView view,Looper looper) {
        super(looper);
        this.view=view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        QYWebView.logger.debug("handleMessage what :" + msg.what);
        switch (msg.what) {
            case 0:
                // 已销毁则不再处理
                if (view.destroyed) {
                    return;
                }
                // A parent that is null or not a ViewGroup is skipped, and nothing is attached.
                if(view.parentView!=null&&view.parentView instanceof ViewGroup){
                    ViewGroup viewGroup=(ViewGroup)view.parentView;
                    view.attachToGroup(viewGroup);
                }
                break;
            case 1:
                if(view.parentView!=null&&view.parentView instanceof ViewGroup){
                    ViewGroup viewGroup=(ViewGroup)view.parentView;
                    view.attachToGroup(viewGroup);
                }
                // 每 500ms 重复一次
                view.handler.sendEmptyMessageDelayed(1, 500);
                break;
        }
    }
}
