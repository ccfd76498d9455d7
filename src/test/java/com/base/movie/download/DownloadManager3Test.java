package com.base.movie.download;

import android.net.ConnectivityManager;

import com.base.movie.AppContext;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.download.m3u8downloader.server.M3u8Server;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import server.StubServer;

import static com.base.movie.download.DownloadTestSupport.HLS;
import static com.base.movie.download.DownloadTestSupport.record;
import static com.base.movie.download.DownloadTestSupport.state;
import static com.base.movie.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The download engine against the server stand-in's HLS media (3 segments of 8 TS packets). */
@RunWith(RobolectricTestRunner.class)
public class DownloadManager3Test {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void wifi() {
        DownloadTestSupport.setNetwork(ConnectivityManager.TYPE_WIFI);
        M3u8Server.setup(AppContext.getInstance());
    }

    @After
    public void stop() {
        DownloadManager3.getInstance().stopAllDownloads();
        M3u8Server.reset();
    }

    @Test
    public void hlsEpisodeDownloadsAllSegmentsAndPlaysFromLocalServer() throws Exception {
        String url = HLS + "201/3/1/hd.m3u8";
        DownloadManager3.getInstance().addDownload(record("201", "3", url, true, 5));
        waitFor(() -> state("201", "3") == 3);

        DownloadVideoInfo done = DownLoadHelp.HELP.unique(url);
        assertEquals(3, done.getCurrent());
        assertEquals(3, done.getCount());
        String local = done.getFilePath();
        assertTrue(local, local.startsWith("http://127.0.0.1:8686/") && local.endsWith("/index.m3u8"));
        String playlist = new String(get(local), "UTF-8");
        assertTrue(playlist, playlist.contains("0.ts\n") && playlist.contains("2.ts\n") && playlist.contains("#EXT-X-ENDLIST"));
        byte[] segment = get(local.replace("index.m3u8", "2.ts"));
        assertEquals(8 * 188, segment.length);
        assertEquals(0x47, segment[0]);
        assertEquals(2, segment[4]);
    }

    @Test
    public void failingSourceSwitchesToNextChannel() {
        DownloadManager3.getInstance().addDownload(record("401", "2", "http://content-host.example/media/gone/401-2.m3u8", true, 5));
        waitFor(() -> state("401", "2") == 3);

        DownloadVideoInfo done = DownLoadHelp.HELP.unique("401", "2");
        assertEquals(HLS + "401/2/1/hd.m3u8", done.getFileUrl());
        assertEquals(0, done.getCurrentChannelIdx());
        assertEquals(1, StubServer.requests("app/android_v1.0.0/play.php"));
    }

    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
