package com.base.movie.view.activity;

import android.content.Intent;
import android.os.Looper;

import com.base.movie.R;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.manager.UserAccountManager;
import com.base.movie.media.QyVideoView;
import com.base.movie.net.bean.MovieResult;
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

import server.StubServer;

import static com.base.movie.view.activity.VideoDetailActivityTest.state;
import static com.base.movie.view.activity.VideoDetailActivityTest.url;
import static com.base.movie.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * MovieFullActivity with a play result from the server stand-in (video 202, three episodes).
 */
@RunWith(RobolectricTestRunner.class)
public class MovieFullActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void setUp() {
        VideoDetailActivityTest.wifiAndConfig();
    }

    @Test
    public void playsPassedVideoListsEpisodesAndAddsFavourite() {
        UserAccountManager.getInstance().saveUser(new UserInfo("", "tester", "u1001"));
        MovieResult result = ServiceFactory.create(MovieApi.class).getMovieDetail("202", "1").blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieFullActivity.class).putExtra("video", result);
        QyVideoView player = Robolectric.buildActivity(MovieFullActivity.class, intent).setup().get().mVideoView;
        waitFor(() -> player.getEpisodeList() != null && state(player) == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        assertEquals("http://content-host.example/media/hls/202/1/1/hd.m3u8", url(player));
        assertEquals(3, player.getEpisodeList().size());

        player.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        player.findViewById(R.id.tv_collection).performClick();
        // Stored locally only when the server answers the add with code 1.
        waitFor(() -> HVideoHelp.HELP.isExist("202"));
    }

    @Test
    public void resumePastTheIntroStartsAtTheSavedPosition() {
        GSYBaseVideoPlayer.setStubDuration(45 * 60 * 1000);
        MovieResult result = ServiceFactory.create(MovieApi.class).getMovieDetail("202", "2").blockingFirst();
        // saved at 115 s, past an intro that ends at 75 s, as the history list hands it over
        result.getMsg().setStart_time(75);
        result.getMsg().setLastDuration(115000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieFullActivity.class).putExtra("video", result);
        QyVideoView player = Robolectric.buildActivity(MovieFullActivity.class, intent).setup().get().mVideoView;
        waitFor(() -> state(player) == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        assertEquals(115000, player.getCurrentPositionWhenPlaying(), 1000);
    }
}
