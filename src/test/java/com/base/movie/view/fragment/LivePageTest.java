package com.base.movie.view.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.view.activity.MovieFullActivity;
import com.base.movie.view.activity.TVActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static com.base.movie.download.DownloadTestSupport.click;
import static com.base.movie.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The live TV page (TVActivity holding LiveFragment) against the server stand-in's channels. */
@RunWith(RobolectricTestRunner.class)
public class LivePageTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void channelTapOpensTheFullScreenPlayerOnItsPlayUrl() {
        AppContext.getInstance().isEnabled = false;
        TVActivity activity = Robolectric.buildActivity(TVActivity.class).setup().get();
        LiveFragment live = (LiveFragment) activity.getSupportFragmentManager().findFragmentById(R.id.man_movie_layout);
        waitFor(() -> live.adapter.getItemCount() == 5);
        RecyclerView grid = live.xRecycleView;
        waitFor(() -> grid.findViewHolderForAdapterPosition(4) != null);
        RecyclerView.ViewHolder hunan = grid.findViewHolderForAdapterPosition(4);
        assertEquals("湖南卫视", ((TextView) hunan.itemView.findViewById(R.id.live_title)).getText().toString());

        click(hunan.itemView);
        // The play URL arrives on an IO thread, which starts the player from there.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieFullActivity.class.getName(), intent.getComponent().getClassName());
        MovieResult video = (MovieResult) intent.getSerializableExtra("video");
        assertEquals("湖南卫视", video.getMsg().getTitle());
        assertEquals("http://content-host.example/media/hls/live/hunan/index.m3u8", video.getMsg().getHD().getUrl());
    }
}
