package com.base.movie.view.activity;

/**
 * The HLS download that an M3u8DownloadCallback call is about.
 */
public class M3u8Info {
    private final String url;

    public M3u8Info(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
