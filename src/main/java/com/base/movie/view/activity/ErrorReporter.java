package com.base.movie.view.activity;

import android.util.Log;

/**
 * Where caught exceptions go: they are written to the log under Logger.TAG.
 */
public class ErrorReporter {

    public static void report(Throwable e) {
        Log.e(Logger.TAG, String.valueOf(e), e);
    }
}
