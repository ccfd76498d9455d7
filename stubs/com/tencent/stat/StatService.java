/*
 * Stand-in for Tencent MTA analytics (com.tencent.stat), an SDK no registry here serves. Plain: it
 * accepts the event calls the project makes and writes them to the Android log; nothing is sent.
 */
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Properties;

public class StatService {
    private static final String TAG = "StatService";

    public static void trackCustomEvent(Context context, String eventId, String... args) {
        Log.i(TAG, "event " + eventId + (args.length > 0 ? " " + Arrays.toString(args) : ""));
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        Log.i(TAG, "event " + eventId + " " + properties);
    }
}
