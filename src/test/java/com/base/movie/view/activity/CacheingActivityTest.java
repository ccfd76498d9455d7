package com.base.movie.view.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.download.DownloadManager3;
import com.base.movie.download.DownloadTestSupport;
import com.base.movie.net.bean.VPlayResult;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.StubServer;

import static com.base.movie.download.DownloadTestSupport.FILE;
import static com.base.movie.download.DownloadTestSupport.state;
import static com.base.movie.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking episodes of video 202 (three episodes, line 1, whose download is a plain file) and of film 101. */
@RunWith(RobolectricTestRunner.class)
public class CacheingActivityTest {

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

    @Test
    public void tappedEpisodesDownloadAndLeaveNoStuckRecord() throws Exception {
        CacheingActivity activity = open("202", "电视剧", "都市微光");
        assertEquals(3, activity.recyclerView.getChildCount());

        activity.recyclerView.getChildAt(0).findViewById(R.id.video_cache_item_base).performClick();
        waitFor(() -> state("202", "1") == 3);

        assertEquals(FILE + "202-1.mp4", DownLoadHelp.HELP.unique("202", "1").getFileUrl());
        File file = new File(AppConfig.videoCacheDir, "都市微光1");
        assertEquals(file.getAbsolutePath(), DownLoadHelp.HELP.unique("202", "1").getFilePath());
        assertEquals(DownloadTestSupport.FILE_MD5, DownloadTestSupport.md5(file));
        assertEquals(View.VISIBLE, activity.recyclerView.getChildAt(0).findViewById(R.id.video_cache_down_icon).getVisibility());
        DownloadTestSupport.click(activity.mDownBtn);
        assertEquals(DownloadingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a film's one episode: its record has the server's index and the key the player's
        // download panel looks up (the episode's title), and none is left stuck
        CacheingActivity film = open("101", "电影", "星际远航");
        String title = String.valueOf(((CacheingActivity.EpisodeAdapter) film.recyclerView.getAdapter()).getEpisode(0).getTitle());
        film.recyclerView.getChildAt(0).findViewById(R.id.video_cache_item_base).performClick();
        waitFor(() -> state("101", "1") == 3);
        assertEquals(3, state("101", title));
        assertTrue(DownLoadHelp.HELP.loadLoadingAll().isEmpty());
    }

    private static CacheingActivity open(String id, String type, String title) {
        DownloadTestSupport.setNetwork(ConnectivityManager.TYPE_WIFI);
        VPlayResult play = ServiceFactory.createService(MovieApi.class).getVideoPlay(id).blockingFirst();
        Intent intent = new Intent(AppContext.getInstance(), CacheingActivity.class).putExtra("video", play)
                .putExtra("id", id).putExtra("type", type).putExtra("title", title);
        CacheingActivity activity = Robolectric.buildActivity(CacheingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
