package com.base.movie.view.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.base.movie.HostConfig;
import com.base.movie.manager.UserAccountManager;

import com.base.movie.net.bean.CardBean;
import com.base.movie.net.bean.CollectInfo;
import com.base.movie.net.bean.ConfigResult;
import com.base.movie.net.bean.DownResult;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.net.bean.PhAdResult;
import com.base.movie.net.bean.RankCardResult;
import com.base.movie.net.bean.RankVideosResult;
import com.base.movie.net.bean.TabBean;
import com.base.movie.net.bean.UserResult;
import com.base.movie.net.bean.VPlayResult;
import com.base.movie.net.bean.VideoDesResult;
import com.base.movie.net.bean.live.LiveResult;
import com.base.movie.net.bean.search.SResult;
import com.base.movie.net.bean.subject.SjDetail;
import com.base.movie.net.bean.subject.SjList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.util.Collections;

import io.reactivex.observers.TestObserver;
import okhttp3.Request;
import retrofit2.HttpException;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's clients, as its screens call them, against the server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static byte[] fetch(String url) throws Exception {
        return BaseRemoteSource.getHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    @Test
    public void configCarriesVersionShareAndAdControl() {
        ConfigResult result = ServiceFactory.create(ApiService.class).getVersion(0).blockingFirst();
        assertEquals(1, result.getCode());
        assertEquals("1.1.0", result.getConfigInfo().getVersionInfo().getVersionName());
        assertEquals(9001, result.getConfigInfo().getControlInfo().getSplash().getPid());
        assertEquals("http://app.movie-host.example:88/", result.getConfigInfo().getShareInfo().getUrl());
    }

    @Test
    public void channelTabsCardsAndChannelList() {
        ChannelDataSource source = ServiceFactory.create(ChannelDataSource.class);
        TabBean tabs = source.fetchTabs(context).blockingFirst();
        assertEquals(3, tabs.getCards().size());
        CardBean cards = source.fetchCards(context, (int) tabs.getCards().get(2).getCid(), 0).blockingFirst();
        assertEquals(0, cards.getStatus());
        assertEquals("电视剧推荐", cards.getBoxes().get(0).getTitle());
        assertEquals(202, cards.getBoxes().get(0).getVideos().get(1).getId());
        assertEquals("电视剧", source.fetchChannelList(context).blockingFirst().getCars().get(1).getTitle());
    }

    @Test
    public void movieDetailEpisodesPlayAndDownload() throws Exception {
        MovieApi api = ServiceFactory.create(MovieApi.class);
        MovieResult detail = api.getMovieDetail("201", "2").blockingFirst();
        assertEquals("山河故人录", detail.getMsg().getTitle());
        assertTrue(new String(fetch(detail.getMsg().getHD().getUrl()), "UTF-8").startsWith("#EXTM3U"));
        VPlayResult episodes = api.getVideoPlay("201").blockingFirst();
        assertEquals(4, episodes.getMoves().size());
        VideoDesResult description = api.getVideoDescription("202", "1").blockingFirst();
        assertEquals("都市微光", description.getCurrentVideo().getTitle());
        assertEquals(201, description.getRecommendVideos().get(0).getId());
        // video 103 is carried by source line 2 only
        assertEquals(1, api.getMovieList("103", "1", 1).blockingFirst().getStatus());
        assertEquals(0, api.getMovieList("103", "1", 2).blockingFirst().getStatus());
        DownResult down = api.getDownloadUrl("401", "3").blockingFirst();
        assertEquals("f19c01fa0371e3c9070b45a85c696c48", md5(fetch(down.getDownUri())));
    }

    @Test
    public void depotFiltersAndPages() {
        MovieApi api = ServiceFactory.create(MovieApi.class);
        SjList chinese = api.getSubjectPage(context, "0", "中国", "2015-2020", -1, 1).blockingFirst();
        assertEquals(3, chinese.getSubjects().size());
        SjList second = api.getSubjectPage(context, "0", "全部", "全部", -1, 2).blockingFirst();
        assertEquals(2, second.getSubjects().size());
        assertEquals(-1, api.getSubjectPage(context, "1", "中国", "全部", 1, 1).blockingFirst().getStatus());
    }

    @Test
    public void searchAndHotKeys() {
        SearchApi api = ServiceFactory.create(SearchApi.class);
        SResult found = api.searchResults(context, "科幻").blockingFirst();
        assertEquals(2, found.getData().size());
        assertEquals("星际远航", found.getData().get(0).getTitle());
        assertEquals(4, api.getDefaultSearch(context).blockingFirst().getData().size());
        assertTrue(api.getSearchKeys(context, "山").blockingFirst().getData().contains("山河故人录"));
    }

    @Test
    public void topicCardsListAndDetail() {
        SubjectApi api = ServiceFactory.create(SubjectApi.class);
        assertEquals(3, api.getSubjectCard(context).blockingFirst().getCards().size());
        SjList topics = api.getSubjectList(context, 1, 1, 8).blockingFirst();
        assertEquals(2, topics.getSubjects().size());
        SjDetail detail = api.getSubjectDetail(context, topics.getSubjects().get(0).getId()).blockingFirst();
        assertEquals("太空之旅", detail.getTopic().getTitle());
        assertEquals(101, detail.getList().get(0).getId());
    }

    @Test
    public void rankCardsAndVideos() {
        RankApi api = ServiceFactory.create(RankApi.class);
        RankCardResult cards = api.getRankCard(0).blockingFirst();
        assertEquals(3, cards.getWebCard().size());
        RankVideosResult tv = api.getRankVideos(cards.getWebCard().get(1).getWcId(), 0, 0).blockingFirst();
        assertEquals(2, tv.getVideos().size());
        assertEquals(201, tv.getVideos().get(0).getId());
    }

    @Test
    public void liveListAndPlayUrl() {
        LiveApi api = ServiceFactory.create(LiveApi.class);
        LiveResult list = api.getLiveList(Robolectric.buildActivity(Activity.class).create().get()).blockingFirst();
        assertEquals(2, list.getData().size());
        String id = list.getData().get(1).getData().get(0).getId();
        assertTrue(api.getPlayUrl(context, id).blockingFirst().getPlayurl().endsWith("/live/hunan/index.m3u8"));
    }

    @Test
    public void userWatchListAddAndDelete() {
        UserApi api = ServiceFactory.create(UserApi.class);
        UserResult user = api.getUser(1, "u2001", "新用户", "http://content-host.example/img/u2001.png").blockingFirst();
        assertEquals(1, user.getCode());
        UserAccountManager.getInstance().saveUser(user.getData());
        CollectInfo info = new CollectInfo();
        info.setVideo_id("101");
        info.setTitle("星际远航");
        info.setIndex("1");
        assertEquals(1, api.addCollect(info).blockingFirst().getCode());
        assertEquals("101", api.getCollectList("u2001").blockingFirst().getData().get(0).getVideo_id());
        assertEquals(1, api.removeCollects("u2001", Collections.singletonList(101)).blockingFirst().getCode());
        assertTrue(api.getCollectList("u2001").blockingFirst().getData().isEmpty());
    }

    @Test
    public void adRequest() {
        PhAdResult ad = ServiceFactory.create(AdApi.class).loadAd("9101", 0).blockingFirst();
        assertEquals(1, ad.getCode());
        assertEquals("新片抢先看", ad.getData().getAds().get(0).getTitle());
    }

    @Test
    public void noNetworkGivesTheEmptyResultWithoutARequest() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        int before = StubServer.requests("app/android_v1.0.0/getParsePlayVideo.php");
        TestObserver<MovieResult> observer = ServiceFactory.create(MovieApi.class).getMovieDetail("101", "1").test();
        observer.assertNoValues();
        observer.assertNotTerminated();
        assertEquals(before, StubServer.requests("app/android_v1.0.0/getParsePlayVideo.php"));
    }

    @Test
    public void httpErrorOnTheMainHostSwitchesToTheBackupHostOnce() {
        String route = "app/android_v1.0.0/getTVSeries.php";
        HostConfig.setHost("api.movie-host.example:88");
        StubServer.failNext(route, 1, 503);
        assertEquals(4, ServiceFactory.create(MovieApi.class).getVideoPlay("201").blockingFirst().getMoves().size());
        assertEquals(HostConfig.hostAlt, HostConfig.host);
        assertEquals(1, StubServer.requests("api.movie-host.example:88"));
        int onBackup = StubServer.requests(HostConfig.hostAlt);
        StubServer.failNext(route, 1, 503);
        TestObserver<VPlayResult> again = ServiceFactory.create(MovieApi.class).getVideoPlay("201").test();
        again.awaitTerminalEvent();
        again.assertError(HttpException.class);
        assertEquals(onBackup + 1, StubServer.requests(HostConfig.hostAlt));
    }
}
