package com.base.movie.view.activity;

import com.base.movie.AppConfig;

import java.io.File;

/**
 * Where an HLS episode is saved: a folder per title and episode in the video cache directory, with
 * the local playlist inside it.
 */
public class PathHelper {
    public static final String PLAYLIST_NAME = "index.m3u8";

    public static String buildTargetPath(String title, String episode) {
        // Characters that would end or split the path in the local server's url are left out.
        return new File(AppConfig.videoCacheDir, (title + episode).replaceAll("[\\s/\\\\?#%]", "") + "_hls").getAbsolutePath();
    }

    public static String buildFilePath(String title, String episode) {
        return new File(buildTargetPath(title, episode), PLAYLIST_NAME).getAbsolutePath();
    }
}
