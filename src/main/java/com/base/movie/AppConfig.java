package com.base.movie;

import android.os.Environment;

import java.io.File;

/**
 * App-wide constants: storage folders, ad app id and the review and debug switches.
 */
public class AppConfig {
    /** Ad SDK app id. */
    public static final String version = "YOUR_GDT_APP_ID";
    public static final String adAppId = version;

    /** Default of SP_KEY_IS_EXAMINE (the review mode, which hides ads). */
    public static final boolean examineFlag = false;
    public static final boolean tempFlag = false;
    public static boolean debugMode = false;

    public static final String rootDir =
            Environment.getExternalStorageDirectory() + File.separator + "movie" + File.separator;
    public static final String apkInstallPath = rootDir + "video-install.apk";
    public static final String externalCacheDir = rootDir + "cache" + File.separator;
    public static final String okhttpDir = externalCacheDir + "okhttp" + File.separator;
    /** Where downloads go; DownSelectActivity moves it to the chosen storage. */
    public static String videoCacheDir =
            Environment.getExternalStorageDirectory() + File.separator + "video_cache" + File.separator;
}
