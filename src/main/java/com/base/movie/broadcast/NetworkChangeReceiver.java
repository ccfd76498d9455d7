package com.base.movie.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.view.activity.NetworkUtils2;

import java.util.List;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * 821 means connected and 769 disconnected, as set in onReceive. Starting at 821 means the
     * first "connected" broadcast changes nothing.
     */
    public static int lastState = 821;

    @Override
    public void onReceive(Context context, Intent intent) {

        int state = (NetworkUtils2.isConnected(context)) ? 821 : 769;
        // Repeated broadcasts that report the same state stop here.
        if (state == lastState) {
            return;
        }
        lastState = state;
        List<DownloadVideoInfo> down = DownLoadHelp.HELP.loadLoadingAll();
        if (down == null || down.size()<1 ) {
            return;
        }
    }
}
