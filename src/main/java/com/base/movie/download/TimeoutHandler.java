package com.base.movie.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the given looper. Only message 918 is handled: it ends the task, and reports a
 * TIMEOUT_DOWN failure only when a listener is set.
 */
class TimeoutHandler extends Handler {
    final DownloadTask2 outerClass;

    TimeoutHandler(DownloadTask2 outerClass, Looper looper) {
        super(looper);
        this.outerClass = outerClass;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 918) outerClass.cancel();
        if (msg.what == 918 && outerClass.listener != null) {
            outerClass.listener.onFailure(outerClass.url, new DownloadError(DownloadError.ErrorType.TIMEOUT_DOWN));
        }
    }
}
