package com.base.movie.view.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.movie.AppConfig;
import com.base.movie.R;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.dao.DownloadVideoInfoDao;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.download.m3u8downloader.server.M3u8Server;
import com.base.movie.net.bean.MovieResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static com.base.movie.download.DownloadTestSupport.FILE;
import static com.base.movie.download.DownloadTestSupport.HLS;
import static com.base.movie.download.DownloadTestSupport.click;
import static com.base.movie.download.DownloadTestSupport.record;
import static com.base.movie.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The offline cache (CacheOfflineActivity) and the finished episodes of one video (DownloadedActivity). */
@RunWith(RobolectricTestRunner.class)
public class DownloadedActivityTest {

    /** A finished episode as the engine leaves it: an HLS folder served by M3u8Server, or a plain file. */
    private static DownloadVideoInfo finished(String videoId, String episode, boolean hls) throws Exception {
        DownloadVideoInfo info = record(videoId, episode, hls ? HLS + videoId + "/" + episode + "/1/hd.m3u8"
                : FILE + videoId + "-" + episode + ".mp4", hls, 3);
        File file = hls ? new File(PathHelper.buildFilePath(info.getTitle(), episode)) : new File(AppConfig.videoCacheDir, info.getTitle() + episode);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        if (hls) {
            new FileOutputStream(new File(file.getParentFile(), "0.ts")).close();
        }
        DownLoadHelp.HELP.updateFilePath(info.getFileUrl(), hls ? M3u8Server.toServerPath(file.getPath()) : file.getPath());
        return DownLoadHelp.HELP.unique(videoId, episode);
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.item_downloaded_video_title);
            if (text.getText().toString().trim().startsWith(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Opens the video's finished episodes and deletes them all: edit, select all, delete. */
    private static DownloadedActivity deleteAllEpisodesOf(String videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadedActivity.class).putExtra("video_id", videoId);
        DownloadedActivity activity = Robolectric.buildActivity(DownloadedActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        click(activity.mMenu);
        click(activity.mSelectBtn);
        click(activity.mDeleteBtn);
        return activity;
    }

    @Test
    public void cacheListsVideosAndEachVideoListsItsEpisodesForLocalPlay() throws Exception {
        DownloadVideoInfo first = finished("201", "1", true);
        finished("201", "2", false);
        finished("101", "1", true);
        record("202", "3", FILE + "202-3.mp4", false, 1);

        CacheOfflineActivity cache = Robolectric.buildActivity(CacheOfflineActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView albums = cache.mRecycleView;
        assertEquals(3, albums.getAdapter().getItemCount());
        row(albums, "正在缓存");
        View album = row(albums, "video201");
        assertEquals("2个文件", ((TextView) album.findViewById(R.id.item_downloaded_video_path)).getText().toString());
        click(album.findViewById(R.id.item_downloaded_video_content_layout));

        Intent next = shadowOf(cache).getNextStartedActivity();
        assertEquals("201", next.getStringExtra("video_id"));
        DownloadedActivity episodes = Robolectric.buildActivity(DownloadedActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(3, episodes.mRecycleView.getAdapter().getItemCount());
        click(row(episodes.mRecycleView, "video201 第1集").findViewById(R.id.item_downloaded_video_content_layout));
        Intent play = shadowOf(episodes).getNextStartedActivity();
        assertEquals(MovieFullActivity.class.getName(), play.getComponent().getClassName());
        MovieResult result = (MovieResult) play.getExtras().get("video");
        assertEquals(first.getFilePath(), result.getMsg().getHD().getUrl());
        assertTrue(first.getFilePath().startsWith("http://127.0.0.1:8686/"));
    }

    @Test
    public void deletingSelectedEpisodesRemovesTheirFilesAndRows() throws Exception {
        DownloadVideoInfo hls = finished("201", "1", true);
        DownloadVideoInfo plain = finished("201", "2", false);
        File folder = new File(PathHelper.buildTargetPath(hls.getTitle(), "1"));
        assertTrue(new File(folder, "0.ts").isFile());

        DownloadedActivity activity = deleteAllEpisodesOf("201");
        waitFor(() -> DownLoadHelp.HELP.loadCompletedAll("201").isEmpty());

        assertFalse(folder.exists());
        assertFalse(new File(plain.getFilePath()).exists());
        assertEquals(0, activity.mRecycleView.getAdapter().getItemCount());
    }

    @Test
    public void episodeWhoseFileCannotBeDeletedKeepsItsRecordAndRow() throws Exception {
        DownloadVideoInfo info = finished("201", "2", false);
        // a file that no one, root included, may delete
        DownLoadHelp.HELP.updateFilePath(info.getFileUrl(), "/proc/version");
        DownloadedActivity activity = deleteAllEpisodesOf("201");
        waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, DownLoadHelp.HELP.loadCompletedAll("201").size());
        assertEquals(1, activity.mRecycleView.getAdapter().getItemCount());
    }

    @Test
    public void offlineListOpenedEmptyCanBeEditedOnceADownloadHasFinished() throws Exception {
        ActivityController<CacheOfflineActivity> controller = Robolectric.buildActivity(CacheOfflineActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse(controller.get().mMenu.isEnabled());
        finished("201", "1", true);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(1, controller.get().mRecycleView.getAdapter().getItemCount());
        assertTrue(controller.get().mMenu.isEnabled());
    }

    @Test
    public void failedDeleteOnTheOfflineListToasts() throws Exception {
        finished("201", "1", true);
        CacheOfflineActivity cache = Robolectric.buildActivity(CacheOfflineActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // the database refuses to delete records
        SQLiteDatabase db = SQLiteDatabase.openDatabase(cache.getDatabasePath("movie.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("CREATE TRIGGER refuse BEFORE DELETE ON " + DownloadVideoInfoDao.TABLENAME + " BEGIN SELECT RAISE(ABORT, 'refused'); END");
        db.close();
        // a device gives the shown window focus, and only then does the loading popup open
        cache.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        click(cache.mMenu);
        click(cache.mSelectBtn);
        cache.mDeleteBtn.performClick();
        assertTrue(cache.isLoadingShowing());
        waitFor(() -> "删除文件失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cache.isLoadingShowing());
    }
}
