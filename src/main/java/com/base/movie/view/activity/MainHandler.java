/*
 * Handler that calls MainActivity.showInsertAd for messages whose what is 0x344; other message
 * codes are ignored.
 */
package com.base.movie.view.activity;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {

    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0x344:
                activity.showInsertAd();
                break;
        }
    }
}
