package com.base.movie.view.activity;

import android.content.Context;

/**
 * Settings of the video cache proxy: the folder that cached video goes to and the debug switch.
 */
public class VideoProxyConfig {
    private static VideoProxyConfig instance;

    private String cacheDir;
    private boolean debug;

    public static synchronized VideoProxyConfig with(Context context) {
        if (instance == null) {
            instance = new VideoProxyConfig();
        }
        return instance;
    }

    public VideoProxyConfig setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public VideoProxyConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }
}
