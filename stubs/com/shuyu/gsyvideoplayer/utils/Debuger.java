/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): its debug logger, writing to the Android log.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfError(String log) {
        Log.e("GSYVideoPlayer", log);
    }
}
