package com.base.movie.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.HVideoBean;
import com.base.movie.db.help.AlreadyShareInfoHelp;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.manager.UserAccountManager;
import com.base.movie.media.QyVideoView;
import com.base.movie.net.bean.ConfigInfo;
import com.base.movie.net.bean.UserInfo;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.base.movie.download.DownloadTestSupport.click;
import static com.base.movie.download.DownloadTestSupport.waitFor;

/**
 * VideoDetailActivity against the server stand-in (video 201: four episodes, line 1 with SD, HD
 * and SuperHD) and the player stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    private static final String HLS = "http://content-host.example/media/hls/201/";

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** On wifi, with the server's config loaded as the splash screen loads it. */
    @Before
    public void setUp() {
        GSYBaseVideoPlayer.setStubDuration(0);
        wifiAndConfig();
    }

    static void wifiAndConfig() {
        setNetwork(ConnectivityManager.TYPE_WIFI);
        AppContext.getInstance().isEnabled = false;
        AppContext.getInstance().loadConfig();
        waitFor(() -> AppContext.getInstance().getControlInfo() != null);
    }

    @Test
    public void tapOnThePlayerShowsTheBatteryLevelOfNow() {
        VideoDetailActivity activity = open("201", "1").get();
        ImageView battery = activity.mQyVideoView.findViewById(R.id.iv_battery);
        for (int level : new int[]{57, 20}) {
            RuntimeEnvironment.getApplication().sendStickyBroadcast(
                    new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
            click(activity.mQyVideoView);
            assertEquals(level * 100, battery.getDrawable().getLevel());
        }
    }

    @Test
    public void detailShowsTitleAndEpisodesAndPlaysFirstEpisode() {
        VideoDetailActivity activity = open("201", "1").get();
        assertEquals("山河故人录", activity.mTvVideoTitle.getText().toString());
        assertEquals(4, activity.mRvEpisode.getAdapter().getItemCount());
        assertEquals(HLS + "1/1/hd.m3u8", url(activity.mQyVideoView));
    }

    @Test
    public void nextEpisodePlaysSecondUrl() {
        QyVideoView player = open("201", "1").get().mQyVideoView;
        player.findViewById(R.id.next).performClick();
        waitFor(() -> (HLS + "2/1/hd.m3u8").equals(url(player)));
    }

    @Test
    public void claritySwitchPlaysThatClarity() {
        QyVideoView player = open("201", "1").get().mQyVideoView;
        player.findViewById(R.id.tv_clarity).performClick();
        player.findViewById(R.id.tv_270).performClick();
        // ButterKnife's click guard is re-armed by a posted runnable.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HLS + "1/1/sd.m3u8", url(player));
        assertEquals("标清", ((android.widget.TextView) player.findViewById(R.id.tv_clarity)).getText().toString());
    }

    @Test
    public void watchListAsksForSignInFirst() {
        VideoDetailActivity activity = open("201", "1").get();
        activity.mVideoMenu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(HVideoHelp.HELP.isExist("201"));
    }

    @Test
    public void watchListAddReachesServerWhenSignedIn() {
        UserAccountManager.getInstance().saveUser(new UserInfo("", "tester", "u1001"));
        VideoDetailActivity activity = open("201", "1").get();
        activity.mVideoMenu.performClick();
        // The see list is stored locally only when the server answers the add with code 1.
        waitFor(() -> HVideoHelp.HELP.isExist("201"));
    }

    @Test
    public void videoShareSendsSignedShareUrl() {
        QyVideoView player = open("201", "1").get().mQyVideoView;
        player.findViewById(R.id.iv_share).performClick();
        player.findViewById(R.id.iv_next_guide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        player.findViewById(R.id.iv_share_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        // The config's video_share_url followed by the signed query the code builds.
        assertTrue(shared, shared.contains("http://movie-host.example:88/online/play.html"));
        assertTrue(shared, shared.contains("id=201&index=1&timestamp=") && shared.contains("&sign="));
        assertTrue(AlreadyShareInfoHelp.HELP.isAlready("201"));
    }

    @Test
    public void positionSavedAtStopIsResumedOnNextOpen() {
        GSYBaseVideoPlayer.setStubDuration(45 * 60 * 1000);
        ActivityController<VideoDetailActivity> first = open("201", "2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        first.get().finish();
        first.pause().stop().destroy();
        HVideoBean saved = HVideoHelp.HELP.loadOneId("201");
        assertEquals("2", saved.getIndex());
        assertTrue(AppContext.getString2("ts_video_url", "").startsWith("201&2&"));
        assertTrue(saved.getP_index() >= 30000);

        QyVideoView player = open("201", "2").get().mQyVideoView;
        assertEquals(saved.getP_index(), player.getCurrentPositionWhenPlaying(), 1000);
    }

    @Test
    public void preRollSlotHoldsPlaybackOnceUntilItEnds() {
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class,
                detailIntent("201", "1")).setup();
        QyVideoView player = controller.get().mQyVideoView;
        waitFor(() -> url(player) != null);
        long start = SystemClock.uptimeMillis();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE, state(player));
        waitFor(() -> state(player) == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        assertTrue(SystemClock.uptimeMillis() - start >= 14000);
        // The slot has been shown: the next video plays at once.
        long reopened = SystemClock.uptimeMillis();
        open("202", "1");
        assertTrue(SystemClock.uptimeMillis() - reopened < 2000);
    }

    @Test
    public void cacheButtonOpensEpisodePicker() {
        VideoDetailActivity activity = open("201", "1").get();
        activity.findViewById(R.id.iv_download).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        CacheingActivity picker = Robolectric.buildActivity(CacheingActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, picker.recyclerView.getChildCount());
    }

    @Test
    public void tappedChannelPlaysThatLine() {
        QyVideoView player = open("201", "1").get().mQyVideoView;
        RecyclerView channels = player.findViewById(R.id.rv_channel_list);
        click(player.findViewById(R.id.ll_media_controller_channel));
        click(channels.getChildAt(1).findViewById(R.id.tv_channel));
        waitFor(() -> (HLS + "1/2/hd.m3u8").equals(url(player)));
        click(player.findViewById(R.id.ll_media_controller_channel));
        click(channels.getChildAt(0).findViewById(R.id.tv_channel));
        waitFor(() -> (HLS + "1/1/hd.m3u8").equals(url(player)));
    }

    @Test
    public void pauseAdRunsWhenThePageStops() {
        ActivityController<VideoDetailActivity> controller = open("201", "1");
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // the config's pause ad (a picture ad) shows with its close button, and its exposure is reported
        ViewGroup ads = controller.get().mQyVideoView.findViewById(R.id.vpbad_breakpoint_ads);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(View.VISIBLE, ads.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, ads.findViewById(R.id.iv_close).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("GDT").stream().anyMatch(log -> log.msg.equals("exposure 2050206699818455")));
    }

    @Test
    public void episodeWithoutOutroMarkPlaysNextEpisodeAtItsEnd() {
        // video 201 has no outro mark (end_time 0)
        GSYBaseVideoPlayer.setStubDuration(5000);
        QyVideoView player = open("201", "1").get().mQyVideoView;
        waitFor(() -> (HLS + "2/1/hd.m3u8").equals(url(player)) && state(player) == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        assertEquals(2, player.episodeIndex);
    }

    @Test
    public void fullWindowBackArrowReturnsToInlinePlayerPausedAtItsPosition() {
        GSYBaseVideoPlayer.setStubDuration(45 * 60 * 1000);
        VideoDetailActivity activity = open("201", "1").get();
        QyVideoView player = activity.mQyVideoView;
        click(player.findViewById(R.id.iv_fullscreen));
        GSYBaseVideoPlayer full = player.getFullWindowPlayer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        click(full.findViewById(R.id.start));
        int position = full.getCurrentPositionWhenPlaying();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(full.findViewById(R.id.back));
        assertNull(player.getFullWindowPlayer());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE, state(player));
        assertEquals(position, player.getCurrentPositionWhenPlaying());
    }

    @Test
    public void fullWindowOpensInsideTheMidRollsMinute() {
        // the config's mid-roll comes at 1 minute; the tap lands before the tick that shows it
        GSYBaseVideoPlayer.setStubDuration(45 * 60 * 1000);
        QyVideoView player = open("201", "1").get().mQyVideoView;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(59000 - player.getCurrentPositionWhenPlaying()));
        waitFor(() -> player.getCurrentPositionWhenPlaying() >= 60000);
        assertFalse(player.findViewById(R.id.vpbad_breakpoint_ads).getVisibility() == View.VISIBLE);
        click(player.findViewById(R.id.iv_fullscreen));
        assertTrue(player.getFullWindowPlayer() != null);
    }

    @Test
    public void fullWindowOpensOnAPlayerSetUpWithoutNetwork() {
        // without network the player loads no paste ad
        setNetwork(-1);
        QyVideoView player = Robolectric.buildActivity(VideoDetailActivity.class, detailIntent("201", "1")).setup().get().mQyVideoView;
        click(player.findViewById(R.id.iv_fullscreen));
        assertTrue(player.getFullWindowPlayer() != null);
    }

    @Test
    public void detailShowsWhenNoConfigLoaded() {
        // the splash screen goes on to the main screen without the server's config
        AppContext.saveStartInfo(AppContext.getInstance(), new ConfigInfo());
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, detailIntent("201", "1")).setup().get();
        waitFor(() -> url(activity.mQyVideoView) != null);
        assertEquals("山河故人录", activity.mTvVideoTitle.getText().toString());
    }

    @Test
    public void losingNetworkPausesWithNoNetworkState() {
        QyVideoView player = open("201", "1").get().mQyVideoView;
        setNetwork(-1);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        View state = player.findViewById(R.id.video_state_view);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(366, ((com.base.movie.view.widget.media.VideoStateTopView) state).getViewStateType());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE, state(player));
    }

    /**
     * Opens the detail and waits until the player has been handed a URL and plays (after the
     * paste ad, which the config shows for 15 s).
     */
    private static ActivityController<VideoDetailActivity> open(String id, String index) {
        ActivityController<VideoDetailActivity> controller =
                Robolectric.buildActivity(VideoDetailActivity.class, detailIntent(id, index)).setup();
        QyVideoView player = controller.get().mQyVideoView;
        waitFor(() -> url(player) != null && state(player) == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        return controller;
    }

    private static Intent detailIntent(String id, String index) {
        return new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("id", id).putExtra("index", index);
    }

    static void setNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
    }

    static String url(QyVideoView player) {
        return (String) field(player, "mOriginUrl");
    }

    static int state(QyVideoView player) {
        return (Integer) field(player, "mCurrentState");
    }

    private static Object field(QyVideoView player, String name) {
        try {
            Field f = GSYBaseVideoPlayer.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(player);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
