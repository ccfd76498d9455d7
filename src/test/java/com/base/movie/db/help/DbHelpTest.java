package com.base.movie.db.help;

import com.base.movie.db.bean.CardInfo;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.bean.HVideoBean;
import com.base.movie.db.bean.SearchKey;
import com.base.movie.db.bean.StaticHVideoBean;
import com.base.movie.db.dao.DownloadVideoInfoDao;
import com.base.movie.net.bean.SubVBean;
import com.base.movie.net.bean.TabBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DbHelpTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static HVideoBean played(String id, String index, long time, long position) {
        HVideoBean bean = new HVideoBean();
        bean.setVideo_id(id);
        bean.setTittle("video " + id);
        bean.setIndex(index);
        bean.setUrl(id + "&" + index);
        bean.setTime(time);
        bean.setTotal(1000);
        bean.setP_index(position);
        return bean;
    }

    @Test
    public void historyKeepsOneEntryPerVideoNewestFirstGroupedByDay() {
        long now = System.currentTimeMillis();
        // as QyVideoView.saveRecord saves: history and the play statistics
        for (HVideoBean bean : Arrays.asList(played("1", "1", now - DAY, 100), played("2", "3", now - 3 * DAY, 200),
                played("1", "2", now, 400))) {
            HVideoHelp.HELP.add(bean);
            StaticHVideoHelp.HELP.add(bean);
        }

        List<HVideoBean> history = HVideoHelp.HELP.loadAll();
        assertEquals(2, history.size());
        assertEquals("1", history.get(0).getVideo_id());
        assertEquals("2", history.get(0).getIndex());
        assertEquals("今天", HVideoHelp.HELP.getDateTime(history.get(0).getTime()));
        assertTrue(history.get(0).getDay() != history.get(1).getDay());
        assertEquals(400, HVideoHelp.HELP.loadOneId("1").getP_index());
        assertEquals("2", HVideoHelp.HELP.loadOne("1&2").getIndex());
        assertNull(HVideoHelp.HELP.loadOne("1&1"));

        HVideoHelp.HELP.delete(Collections.singletonList(history.get(1)));
        assertEquals(1, HVideoHelp.HELP.loadAll().size());
        List<StaticHVideoBean> played = StaticHVideoHelp.HELP.loadAll();
        assertEquals(2, played.size());
        assertEquals(400, played.get(0).getP_index());
    }

    private static SubVBean entry(String id, long time) {
        SubVBean bean = new SubVBean();
        bean.setV_id(id);
        bean.setV_title("video " + id);
        bean.setTime(time);
        return bean;
    }

    @Test
    public void watchListAddsRemovesAndListsNewestFirst() {
        HVideoHelp.HELP.addSjVideo(entry("7", 1));
        HVideoHelp.HELP.addSjVideo(entry("8", 2));
        HVideoHelp.HELP.addSjVideo(entry("7", 3));
        List<SubVBean> list = HVideoHelp.HELP.loadAllSjVideo();
        assertEquals(2, list.size());
        assertEquals("7", list.get(0).getV_id());
        assertTrue(HVideoHelp.HELP.isExist("8"));

        HVideoHelp.HELP.deleteSjVideo("8");
        assertFalse(HVideoHelp.HELP.isExist("8"));
        HVideoHelp.HELP.deleteSjAll();
        assertTrue(HVideoHelp.HELP.loadAllSjVideo().isEmpty());
    }

    @Test
    public void searchKeysOldestFirstOnceEachCappedAtWhatTheScreenShows() {
        for (String key : Arrays.asList("a", "b", "c", "d", "e", "f", "g", "b")) {
            SearchHelp.HELP.add(key);
        }
        List<String> keys = new ArrayList<>();
        for (SearchKey key : SearchHelp.HELP.loadAll()) {
            keys.add(key.getKey());
        }
        assertEquals(Arrays.asList("c", "d", "e", "f", "g", "b"), keys);
        SearchHelp.HELP.deleteAll();
        assertTrue(SearchHelp.HELP.loadAll().isEmpty());
    }

    private static DownloadVideoInfo episode(String videoId, String episode, int state, long date) {
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setVideoId(videoId);
        info.setEpisode(episode);
        info.setTitle("video " + videoId);
        info.setDownloadState(state);
        info.setDownloadDate(date);
        return info;
    }

    @Test
    public void downloadsMoveFromQueueToAlbumsAndAreDeletedWithTheirFiles() throws Exception {
        // CacheingActivity stores an episode to be looked up (state 6); the looked-up record replaces it
        DownLoadHelp.HELP.add(episode("10", "1", 6, 1));
        DownloadVideoInfo found = episode("10", "1", 5, 2);
        found.setFileUrl("http://cdn/10-1.m3u8");
        found.setChannels(Arrays.asList(3, 4));
        DownLoadHelp.HELP.add(found);
        DownLoadHelp.HELP.add(episode("10", "2", 5, 3));
        DownLoadHelp.HELP.add(episode("11", "1", 3, 4));
        assertEquals(2, DownLoadHelp.HELP.loadLoadingAll().size());

        // DownloadManager3 runs it, then it finishes
        DownLoadHelp.HELP.updateState("http://cdn/10-1.m3u8", 0);
        DownLoadHelp.HELP.updateProgress("http://cdn/10-1.m3u8", 5, 10);
        DownLoadHelp.HELP.updateChannelIdx("http://cdn/10-1.m3u8", 1);
        DownLoadHelp.HELP.updateFileUrl("http://cdn/10-1.m3u8", "http://cdn2/10-1.m3u8");
        // a finished HLS episode: its folder holds the playlist and segments, stored as the local server's url
        File folder = new File(System.getProperty("java.io.tmpdir"), "episode" + System.nanoTime() + "_hls");
        assertTrue(folder.mkdirs() && new File(folder, "index.m3u8").createNewFile() && new File(folder, "0.ts").createNewFile());
        DownLoadHelp.HELP.updateFilePath("http://cdn2/10-1.m3u8", "http://127.0.0.1:8686" + folder.getAbsolutePath() + "/index.m3u8");
        DownloadVideoInfo done = DownLoadHelp.HELP.unique("10", "1");
        assertEquals(3, done.getDownloadState());
        assertEquals(1, done.getCurrentChannelIdx());
        assertEquals(Arrays.asList(3, 4), done.getChannels());

        // MyFragment / CacheOfflineActivity: the unfinished row first, then one row per album, newest first
        List<DownloadVideoInfo> rows = DownLoadHelp.HELP.loadCache(false);
        assertEquals(Arrays.asList("暂停", "11", "10"), Arrays.asList(rows.get(0).getVideo_id(), rows.get(1).getVideo_id(),
                rows.get(2).getVideo_id()));
        assertEquals(1, rows.get(0).getCount());
        assertEquals(1, DownLoadHelp.HELP.count("10"));
        assertEquals(1, DownLoadHelp.HELP.loadCompletedAll("10").size());

        DownLoadHelp.HELP.deleteDataAndFileByIdObservable(null, Collections.singletonList(rows.get(2))).blockingFirst();
        assertFalse(folder.exists());
        assertNull(DownLoadHelp.HELP.unique("10", "1"));
        assertEquals(1, DownLoadHelp.HELP.loadLoadingAll().size());
    }

    @Test
    public void aDownloadFinishesOnTheStoredRecordWhenAStaleCopyOfItIsHeld() {
        // a screen holds the picker's record (state 6, no url) while the looked-up one is stored
        DownLoadHelp.HELP.add(episode("13", "1", 6, 1));
        DownloadVideoInfo stale = DownLoadHelp.HELP.isExistInfo("13", "1");
        DaoHolder.session().getDatabase().execSQL("UPDATE " + DownloadVideoInfoDao.TABLENAME
                + " SET FILE_URL = ?, DOWNLOAD_STATE = 5 WHERE _id = ?", new Object[]{"http://cdn/13-1.mp4", stale.getId()});
        DownLoadHelp.HELP.updateState("http://cdn/13-1.mp4", 0);
        DownLoadHelp.HELP.updateFilePath("http://cdn/13-1.mp4", "/sdcard/13-1.mp4");
        DownloadVideoInfo done = DownLoadHelp.HELP.unique("http://cdn/13-1.mp4");
        assertEquals(3, done.getDownloadState());
        assertEquals("/sdcard/13-1.mp4", done.getFilePath());
    }

    @Test
    public void interruptedDownloadsWaitAgainAtStart() {
        DownloadVideoInfo running = episode("12", "1", 0, 1);
        running.setFileUrl("http://cdn/12-1.mp4");
        DownLoadHelp.HELP.add(running);
        DownLoadHelp.HELP.pauseToWait();
        assertEquals(5, DownLoadHelp.HELP.unique("http://cdn/12-1.mp4").getDownloadState());
    }

    @Test
    public void channelCardsAreStoredWithTheirDepotFilters() {
        String json = "{\"status\":0,\"cards\":["
                + "{\"cid\":5,\"tabindex\":1,\"title\":\"电影\",\"depot\":{\"genres\":[{\"id\":\"1\",\"title\":\"动作\"}],"
                + "\"area\":[{\"id\":\"2\",\"title\":\"美国\"}],\"time\":[]}},"
                + "{\"cid\":3,\"tabindex\":0,\"title\":\"推荐\"}]}";
        TabBean tabBean = new Gson().fromJson(json, TabBean.class);
        // as HomeCardObserver replaces the stored cards
        CardHelp.HELP.deleteAll();
        CardHelp.HELP.add(tabBean.getCards());
        DaoHolder.session().clear();

        List<CardInfo> cards = CardHelp.HELP.loadAll();
        assertEquals("推荐", cards.get(0).getTitle());
        assertEquals("电影", cards.get(1).getTitle());
        CardInfo movie = CardHelp.HELP.loadCid(5);
        assertEquals("动作", movie.getDepot().getGenres().get(0).getTitle());
        assertEquals("2", movie.getDepot().getArea().get(0).getId());
        assertTrue(movie.getDepot().getTime().isEmpty());
    }
}
