package com.base.movie.view.activity;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.download.DownloadManager3;
import com.base.movie.download.DownloadTestSupport;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

import static com.base.movie.download.DownloadTestSupport.FILE;
import static com.base.movie.download.DownloadTestSupport.HLS;
import static com.base.movie.download.DownloadTestSupport.click;
import static com.base.movie.download.DownloadTestSupport.record;
import static com.base.movie.download.DownloadTestSupport.sleep;
import static com.base.movie.download.DownloadTestSupport.state;
import static com.base.movie.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The unfinished downloads: pause and resume a row, how many run at once, the Wi-Fi-only rule. */
@RunWith(RobolectricTestRunner.class)
public class DownloadingActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @After
    public void stop() {
        DownloadManager3.getInstance().stopAllDownloads();
    }

    private static DownloadingActivity open() {
        DownloadingActivity activity = Robolectric.buildActivity(DownloadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }

    private static String label(DownloadingActivity activity, int row) {
        return ((TextView) activity.mRecycleView.getChildAt(row).findViewById(R.id.video_load_state)).getText().toString();
    }

    @Test
    public void pausedRowFreesItsSlotStaysPausedAndResumes() throws Exception {
        DownloadTestSupport.setNetwork(ConnectivityManager.TYPE_WIFI);
        // no slot yet, so nothing can end before the tap: both are queued and held
        DownloadManager3.getInstance().setMaxConcurrentDownloads(0);
        DownloadVideoInfo running = record("401", "1", HLS + "401/1/1/hd.m3u8", true, 0);
        sleep(5); // listed after the running row
        DownloadVideoInfo waiting = record("202", "2", FILE + "202-2.mp4", false, 5);
        // the first half of the server's file, as a stopped plain download leaves it
        byte[] half = new byte[32768];
        for (int i = 0; i < half.length; i++) {
            half[i] = (byte) (i * 31 + 7);
        }
        File target = new File(AppConfig.videoCacheDir, "video2022");
        target.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(target.getPath() + ".tmp")) {
            out.write(half);
        }
        DownloadManager3.getInstance().addDownloads(Arrays.asList(running, waiting));
        DownLoadHelp.HELP.updateState(running.getFileUrl(), 0); // the HLS episode shows as running
        DownloadingActivity activity = open();

        activity.mRecycleView.getChildAt(0).findViewById(R.id.video_cache_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("已暂停", label(activity, 0));
        // the one slot goes to the waiting episode, and that one's end starts nothing paused
        DownloadManager3.getInstance().setMaxConcurrentDownloads(1);
        assertEquals(1, state("401", "1"));
        waitFor(() -> state("202", "2") == 3);
        assertEquals(DownloadTestSupport.FILE_MD5, DownloadTestSupport.md5(target));
        assertEquals(1, state("401", "1"));

        sleep(1100); // a row takes one tap a second
        activity.mRecycleView.getChildAt(0).findViewById(R.id.video_cache_layout).performClick();
        waitFor(() -> state("401", "1") == 3);
    }

    /** 100 per running and 1 per waiting episode of video 401. */
    private static int states() {
        int sum = 0;
        for (String episode : new String[]{"1", "2", "3"}) {
            sum += state("401", episode) == 0 ? 100 : state("401", episode) == 5 ? 1 : 0;
        }
        return sum;
    }

    @Test
    public void chosenCountLimitsRunningDownloads() {
        DownloadTestSupport.setNetwork(ConnectivityManager.TYPE_WIFI);
        for (String episode : new String[]{"1", "2", "3"}) {
            record("401", episode, HLS + "401/" + episode + "/1/hd.m3u8", true, 1);
        }
        DownloadingActivity activity = open();
        click(activity.tv_meanwhile_down);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals(2, AppContext.getInt("sp_key_meanwhile_down", 1));
        assertEquals("同时下载：2", activity.tv_meanwhile_down.getText().toString());

        activity.tv_all_down.performClick();
        // the queue is filled off the main thread; finished segments wait for the main looper
        for (int i = 0; i < 250 && states() != 201; i++) {
            sleep(20);
        }
        assertEquals("two running (state 0), one waiting (state 5)", 201, states());
        waitFor(() -> state("401", "1") == 3 && state("401", "2") == 3 && state("401", "3") == 3);
    }

    @Test
    public void withoutWifiUnderWifiOnlySettingTheDownloadIsHeld() {
        DownloadTestSupport.setNetwork(ConnectivityManager.TYPE_MOBILE);
        record("202", "3", FILE + "202-3.mp4", false, 1);
        DownloadingActivity activity = open();

        activity.mRecycleView.getChildAt(0).findViewById(R.id.video_cache_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.set_text) != null);
        assertEquals(0, DownloadManager3.getInstance().getDownloadingCount());
        sleep(300);
        assertEquals(1, state("202", "3"));
    }

    @Test
    public void hlsRowShowsItsSegmentMessages() {
        DownloadTestSupport.setNetwork(ConnectivityManager.TYPE_WIFI);
        record("201", "4", HLS + "201/4/1/hd.m3u8", true, 1);
        DownloadingActivity activity = open();
        List<String> labels = new ArrayList<>();
        ((TextView) activity.mRecycleView.getChildAt(0).findViewById(R.id.video_load_state)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { labels.add(s.toString()); }
        });
        activity.mRecycleView.getChildAt(0).findViewById(R.id.video_cache_layout).performClick();
        waitFor(() -> state("201", "4") == 3);
        assertTrue(labels.toString(), labels.contains("2.ts"));
    }
}
