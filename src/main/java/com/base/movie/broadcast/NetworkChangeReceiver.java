package com.base.movie.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.net.bean.event.NetworkEvent;
import com.base.movie.view.activity.NetworkUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * 821 means Wi-Fi and 769 any other network or none, as MainActivity sets it and onReceive
     * reads it. Starting at 821 means the first Wi-Fi broadcast changes nothing.
     */
    public static int lastState = 821;

    @Override
    public void onReceive(Context context, Intent intent) {

        int state = (NetworkUtils2.isWifi(context)) ? 821 : 769;
        // Repeated broadcasts that report the same state stop here.
        if (state == lastState) {
            return;
        }
        lastState = state;
        List<DownloadVideoInfo> down = DownLoadHelp.HELP.loadLoadingAll();
        if (down == null || down.size()<1 ) {
            return;
        }
        // The screens that show the unfinished downloads reload them.
        NetworkEvent event = new NetworkEvent();
        event.setWifi(state == 821);
        EventBus.getDefault().post(event);
    }
}
