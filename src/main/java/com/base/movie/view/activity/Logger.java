/*
 * Per-class logger that prefixes messages with the class's simple name and writes to Android Log
 * under one shared tag. Output, and error reporting in logThrowable, happen only while the static
 * enabled flag is true. Levels use the Android Log priority numbers 2 to 6. Level 7 is a timing
 * level that reports the time since the previous timing call.
 */
package com.base.movie.view.activity;

import android.util.Log;

public class Logger {
    public static String TAG = "YR_QY";
    private static boolean enabled;
    /**
     * Shared by all instances, so a timing interval runs from whichever class last logged at level
     * 7. Starting at zero means the first interval is measured from the epoch.
     */
    private static long lastTimeMillis = 0L;
    private String className;

    public Logger(Class<?> cls) {
        this.className = cls.getSimpleName();
    }

    private void logWithClass(String str, int logLevel) {
        log(this.className + "::" + str, logLevel);
    }

    /**
     * Level numbers outside 2 to 7 are dropped silently.
     */
    public void log(String str, int logLevel) {
        if (enabled) {
            switch (logLevel) {
                case 2:
                    Log.v(TAG, str);
                    return;
                case 3:
                    Log.d(TAG, str);
                    return;
                case 4:
                    Log.i(TAG, str);
                    return;
                case 5:
                    Log.w(TAG, str);
                    return;
                case 6:
                    Log.e(TAG, str);
                    return;
                case 7:
                    long currentTimeMillis = System.currentTimeMillis();
                    // Appends the seconds elapsed since the last level-7 call; for example, calls
                    // 1500 ms apart log 1.5.
                    Log.d(TAG, str + "spend time is:" + String.valueOf(((float) (currentTimeMillis - lastTimeMillis)) / 1000.0f));
                    lastTimeMillis = currentTimeMillis;
                    return;
                default:
                    return;
            }
        }
    }

    public void debug(String str) {
        logWithClass(str, Log.DEBUG);
    }

    public void verbose(String str) {
        logWithClass(str, Log.VERBOSE);
    }

    public void info(String str) {
        logWithClass(str, Log.INFO);
    }

    public void warn(String str) {
        logWithClass(str, Log.WARN);
    }

    public void error(String str) {
        logWithClass(str, Log.ERROR);
    }

    public void logThrowable(Throwable th) {
        if (enabled) {
            ErrorReporter.report(th);
        }
    }
}
