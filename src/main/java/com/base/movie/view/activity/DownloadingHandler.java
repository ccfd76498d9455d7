package com.base.movie.view.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-looper handler of the downloading screen. Code 1, sent when a download is started on
 * mobile data without "NO_WIFI_DOWN", shows the no-Wi-Fi dialog.
 */
class DownloadingHandler extends Handler {
    final DownloadingActivity activity;

    DownloadingHandler(DownloadingActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.showNoWifiDialog();
        }
    }
}
