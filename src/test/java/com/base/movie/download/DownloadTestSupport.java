package com.base.movie.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the download tests (server stand-in media, network, records, waiting). */
public class DownloadTestSupport {
    public static final String HLS = "http://content-host.example/media/hls/";
    public static final String FILE = "http://content-host.example/media/file/";
    /** MD5 of the server stand-in's plain file (stubs/server/catalogue.json). */
    public static final String FILE_MD5 = "f19c01fa0371e3c9070b45a85c696c48";

    /** Connected through Wi-Fi or mobile data. */
    public static void setNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, type == ConnectivityManager.TYPE_MOBILE ? info : null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, type == ConnectivityManager.TYPE_WIFI ? info : null);
    }

    /** A stored record of one episode, as the screens and buildDownloadInfo make them. */
    public static DownloadVideoInfo record(String videoId, String episode, String url, boolean hls, int state) {
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setTitle("video" + videoId);
        info.setVideoId(videoId);
        info.setEpisode(episode);
        info.setType("电视剧");
        info.setFileUrl(url);
        info.setHls(hls);
        info.setDownloadState(state);
        info.setCurrentChannelIdx(-1);
        info.setChannels(Arrays.asList(1, 2));
        info.setDownloadDate(System.currentTimeMillis());
        DownLoadHelp.HELP.add(info);
        return info;
    }

    public static int state(String videoId, String episode) {
        DownloadVideoInfo info = DownLoadHelp.HELP.unique(videoId, episode);
        return info == null ? -1 : info.getDownloadState();
    }

    /** Runs the main looper, its clock moving on, while background work runs, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Clicks, then runs what the click posted (ButterKnife's debounced clicks are re-enabled so) and lays out. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
