package com.base.movie.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.CardInfo;
import com.base.movie.db.bean.HVideoBean;
import com.base.movie.db.help.CardHelp;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.view.activity.LoginActivity;
import com.base.movie.view.activity.MainActivity;
import com.base.movie.view.activity.ManMovieActivity;
import com.base.movie.view.activity.MovieFullActivity;
import com.base.movie.view.activity.SearchActivity;
import com.base.movie.view.activity.VideoDetailActivity;
import com.base.movie.view.adapter.HomePagerAdapter;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.base.movie.download.DownloadTestSupport.click;
import static com.base.movie.download.DownloadTestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private static final String TABS = "app/android_v1.0.0/getNavigationHeader.php";

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void afterSplash() {
        // What StattActivity leaves behind when it hands over to MainActivity.
        AppContext.getInstance().isEnabled = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static HomeDataFragment home(MainActivity activity) {
        return (HomeDataFragment) activity.getFragment(0);
    }

    private static String tabTitle(HomeDataFragment home, int i) {
        TabLayout.Tab tab = home.mTabLayout.getTabAt(i);
        return ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).getText().toString();
    }

    /** The rows of the first channel page, once its cards are in. */
    static RecyclerView cardRows(HomePagerFragment page) throws InterruptedException {
        waitFor(() -> page.mAdapter != null && page.mAdapter.getData().size() > 0 && page.mRecyclerView.getChildCount() > 0);
        return page.mRecyclerView;
    }

    @Test
    public void tabsComeFromTheServerThenFromTheCacheWithoutNetwork() throws Exception {
        ActivityController<MainActivity> online = Robolectric.buildActivity(MainActivity.class).setup();
        HomeDataFragment home = home(online.get());
        waitFor(() -> home.pagerAdapter.getCount() == 3);
        assertEquals("电影", tabTitle(home, 1));
        assertEquals(3, CardHelp.HELP.loadAll().size());
        online.pause().stop().destroy();

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        int asked = StubServer.requests(TABS);
        HomeDataFragment offline = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(3, offline.pagerAdapter.getCount());
        assertEquals("电视剧", tabTitle(offline, 2));
        assertEquals(asked, StubServer.requests(TABS));
    }

    @Test
    public void webChannelOpensItsPage() throws Exception {
        CardInfo pick = new CardInfo();
        pick.setCid(1);
        pick.setTitle("精选");
        pick.setType("home_card");
        CardInfo web = new CardInfo();
        web.setCid(9);
        web.setTabindex(1);
        web.setTitle("活动");
        web.setType("jump_web");
        web.setJump_url("http://movie-host.example:88/activity/index.html");
        CardHelp.HELP.add(Arrays.asList(pick, web));

        HomeDataFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(2, home.pagerAdapter.getCount());
        WebFragment page = (WebFragment) home.pagerAdapter.fragmentCache.get(1);
        assertEquals("http://movie-host.example:88/activity/index.html?par=", shadowOf(page.mQyWebView).getLastLoadedUrl());
    }

    @Test
    public void headerButtonsOpenSearchAndSignIn() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.fg_tab_search_layout));
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.fg_tab_file));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void continueWatchingBarResumesTheLastVideo() throws Exception {
        HVideoBean last = new HVideoBean();
        last.setVideo_id("201");
        last.setTittle("山河故人录");
        last.setUrl("201&2");
        last.setP_index(42000);
        HVideoHelp.HELP.add(last);
        AppContext.putString("ts_video_url", "201&2&42000");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView bar = activity.findViewById(R.id.video_refresh_toast);
        assertEquals("最近观看  山河故人录", bar.getText().toString());
        click(activity.findViewById(R.id.history_toast_layout));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieFullActivity.class.getName(), play.getComponent().getClassName());
        MovieResult result = (MovieResult) play.getSerializableExtra("video");
        assertEquals("山河故人录", result.getMsg().getTitle());
        assertEquals(42000, result.getMsg().getLastDuration());
    }

    @Test
    public void menuShowsChannelsAndSwitchesTheTab() throws Exception {
        AppContext.putBoolean("SP_KEY_IS_EXAMINE", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeDataFragment home = home(activity);
        waitFor(() -> home.pagerAdapter.getCount() == 3);
        click(activity.findViewById(R.id.iv_all_channel));
        ChannerMenuFragment menu = (ChannerMenuFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ChannerMenuFragment.class.getName());
        waitFor(() -> menu.mRecycle.getChildCount() == 7);
        assertEquals(Arrays.asList("电影", "电视剧", "专题", "电视剧频道", "排行榜", "VIP", "电视直播"),
                texts(menu.mRecycle, R.id.title));

        click(menu.mRecycle.getChildAt(3));
        assertEquals(2, home.mViewPager.getCurrentItem());
    }

    @Test
    public void cardRowPagesWithRefreshAndOpensTheVideo() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeDataFragment home = home(activity);
        waitFor(() -> home.pagerAdapter.fragmentCache.get(0) != null);
        RecyclerView rows = cardRows((HomePagerFragment) home.pagerAdapter.fragmentCache.get(0));
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(2);
        RecyclerView videos = row.itemView.findViewById(R.id.rv_video_data);
        assertEquals(Arrays.asList("星际远航", "长街夜雨", "笑料百出"), texts(videos, R.id.fg_rec_content_title1));

        click(row.itemView.findViewById(R.id.fg_item_refresh_lyt));
        assertEquals(Arrays.asList("周末大冒险", "机甲少年", "森林小伙伴"), texts(videos, R.id.fg_rec_content_title1));

        click(videos.getChildAt(1));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("401", detail.getStringExtra("id"));

        click(row.itemView.findViewById(R.id.fg_item_enter_lyt));
        assertEquals(1, home.mViewPager.getCurrentItem());
    }

    @Test
    public void adRowFromTheServerConfigShowsTheAd() throws Exception {
        AppContext.getInstance().loadConfig();
        waitFor(() -> AppContext.getInstance().getControlInfo() != null);
        HomeDataFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> home.pagerAdapter.fragmentCache.get(0) != null);
        RecyclerView rows = cardRows((HomePagerFragment) home.pagerAdapter.fragmentCache.get(0));
        assertEquals(HomePagerAdapter.ITEM_TYPE_AD, rows.getAdapter().getItemViewType(3));
        rows.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        View ad = rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.fmv_ad);
        waitFor(() -> find(ad, NativeExpressADView.class));
    }

    private static boolean find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void menuColumnOpensItsCardPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.iv_all_channel));
        ChannerMenuFragment menu = (ChannerMenuFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ChannerMenuFragment.class.getName());
        waitFor(() -> menu.mRecycle.getChildCount() == 8);
        click(menu.mRecycle.getChildAt(0));
        Intent column = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManMovieActivity.class.getName(), column.getComponent().getClassName());

        ManMovieActivity page = Robolectric.buildActivity(ManMovieActivity.class, column).setup().get();
        assertEquals("电影", ((TextView) page.findViewById(R.id.tv_web_title)).getText().toString());
        HomePagerFragment cards = (HomePagerFragment) page.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = cardRows(cards);
        assertEquals("精品电影", ((TextView) rows.getChildAt(0).findViewById(R.id.fg_rec_tab_title)).getText().toString());
    }
}
