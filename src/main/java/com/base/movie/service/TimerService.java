/*
 * Started, not bound, service that creates a RefreshTimer as soon as it is created. After a fixed
 * wait, that timer posts a single refresh event. Destroying the service cancels a countdown that
 * has not yet finished.
 */
package com.base.movie.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.base.movie.view.activity.Logger;

public class TimerService extends Service {
    Logger log = new Logger(TimerService.class);

    private CountDownTimer timer ;

    @Override
    public void onCreate() {
        super.onCreate();
        // startTimer turns 1200 seconds into 1,200,000 ms with 60,000 ms ticks, so the event fires
        // once, twenty minutes after creation.
        startTimer(1200);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private void startTimer(long seconds) {
        timer = new RefreshTimer(this,seconds * 1000, 60 * 1000);
        timer.start();
    }



    @Override
    public void onDestroy() {
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, and the service works only when started.
        return null;
    }
}
