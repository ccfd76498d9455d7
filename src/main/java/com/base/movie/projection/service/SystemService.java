/*
 * Bound Android service that gives clients a LocalBinder with no methods of its own and finishes a
 * held BackgroundTask when it is destroyed.
 */
package com.base.movie.projection.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.base.movie.view.activity.BackgroundTask;

public class SystemService extends Service {

    private static final String TAG = "SystemService";
        private BackgroundTask task;
    private Binder binder = new LocalBinder();

    @Override
    public void onDestroy() {
        // A null task is skipped. Otherwise run is called and then end, both before the base
        // teardown.
        if(task!=null){
            task.run();
            task.end();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class LocalBinder extends Binder {
    }


}
