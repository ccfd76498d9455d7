package com.base.movie.view.activity;

import android.content.Context;

import com.base.movie.download.m3u8downloader.server.M3u8Server;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tells HLS sources from plain files (a ".m3u8" url, else a request whose answer is a playlist),
 * keeping each answer by url, and gives the local server's url of a downloaded playlist.
 */
public class VideoCacheHelper {
    private static final Map<String, Boolean> hlsUrls = new ConcurrentHashMap<>();

    /**
     * Blocks on the network for urls it has not seen; a failed request throws.
     */
    public static boolean isHlsUrl(Context context, String url) {
        Boolean hls = hlsUrls.get(url);
        if (hls == null) {
            hls = url.contains(".m3u8") || requestIsPlaylist(url);
            hlsUrls.put(url, hls);
        }
        return hls;
    }

    /**
     * Finds out in the background whether url is HLS, so that a later isHlsUrl answers at once.
     */
    public static void cacheUrl(Context context, String url) {
        new Thread(() -> {
            try {
                isHlsUrl(context, url);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }).start();
    }

    public static String getProxyUrl(String url) {
        return M3u8Server.toServerPath(url);
    }

    private static boolean requestIsPlaylist(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15 * 1000);
            connection.setReadTimeout(15 * 1000);
            String type = connection.getContentType();
            if (type != null && type.toLowerCase().contains("mpegurl")) {
                connection.disconnect();
                return true;
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] head = new byte[7];
                int n = 0;
                int len;
                while (n < head.length && (len = in.read(head, n, head.length - n)) != -1) {
                    n += len;
                }
                return n == head.length && "#EXTM3U".equals(new String(head, "US-ASCII"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
