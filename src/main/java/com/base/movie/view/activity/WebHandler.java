/*
 * Message handler for WebActivity. Message 100 advances the fake progress, and 101 stops the
 * swipe-refresh spinner unless isHaowan or isFullScreen is set. Other codes are ignored.
 */
package com.base.movie.view.activity;

import android.os.Handler;
import android.os.Message;

class WebHandler extends Handler {
    final WebActivity activity;

    WebHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                activity.updateFakeProgress();
                break;
            case 101:
                if (!activity.isHaowan && !activity.isFullScreen) {
                    activity.mSwipeRefreshLayout.setRefreshing(false);
                }
                break;
        }
    }
}
