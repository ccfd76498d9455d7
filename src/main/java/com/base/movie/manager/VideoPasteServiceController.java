/*
 * Starts and stops the paste-ad countdown service through a static intent kept from the last
 * start.
 */
package com.base.movie.manager;

import android.app.Activity;
import android.content.Intent;

import com.base.movie.service.VideoPasteADCountDownService;

public class VideoPasteServiceController {


    private static Intent serviceIntent;

    /**
     * Does nothing when no start has happened since the class was loaded.
     */
    public static void stopCountDown(Activity a) {
        if (serviceIntent != null) {
            a.stopService(serviceIntent);
        }
    }

    public static void stopCountDownIfRunning(Activity a) {
        if (serviceIntent != null) {
            a.stopService(serviceIntent);
        }
    }

    public static void startCountDown(Activity context) {
        serviceIntent = new Intent(context, VideoPasteADCountDownService.class);
        context.startService(serviceIntent);
    }

    public static void forceStopCountDown(Activity context) {
        // Builds a new intent so the service is stopped even when none was recorded; the intent is
        // kept for later stop calls.
        serviceIntent = new Intent(context, VideoPasteADCountDownService.class);
        context.stopService(serviceIntent);
    }
}
