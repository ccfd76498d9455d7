package com.base.movie.view.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.media.QyVideoView;
import com.base.movie.projection.service.ClingUpnpService;

import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import server.StubServer;

import static com.base.movie.view.activity.VideoDetailActivityTest.url;
import static com.base.movie.download.DownloadTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Casting from the player of video 201 (four episodes) to the cling stand-in's renderer "TV".
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectionTest {
    private static final String HLS = "http://content-host.example/media/hls/201/";
    private ClingUpnpService upnp;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** The program's bind of ClingUpnpService reaches a service built by Robolectric. */
    @Before
    public void setUp() {
        VideoDetailActivityTest.wifiAndConfig();
        upnp = Robolectric.buildService(ClingUpnpService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ClingUpnpService.class), upnp.onBind(null));
    }

    private Service addTv() {
        Service avTransport = new Service(new UDAServiceType("AVTransport"));
        upnp.getRegistry().addDevice(new RemoteDevice(new UDADeviceType("MediaRenderer"), new DeviceDetails("TV"),
                avTransport, new Service(new UDAServiceType("RenderingControl"))));
        return avTransport;
    }

    /** Opens the player and taps its projection button; returns the device list. */
    private static RecyclerView searchFromPlayer(QyVideoView player) {
        waitFor(() -> url(player) != null);
        player.findViewById(R.id.iv_projection).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return player.findViewById(R.id.rv_device_list);
    }

    private static QyVideoView openPlayer() {
        return Robolectric.buildActivity(VideoDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoDetailActivity.class).putExtra("id", "201").putExtra("index", "1")).setup().get().mQyVideoView;
    }

    @Test
    public void playerListsRendererAndCastControlsIt() {
        Map<String, String> tv = addTv().getStateValues();
        QyVideoView player = openPlayer();
        RecyclerView list = searchFromPlayer(player);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_device_name);
        assertEquals("TV", name.getText().toString());
        name.performClick();
        assertEquals("TV", AppContext.getString2("sp_key_dlna_device", ""));
        Intent cast = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProjectionActivity.class.getName(), cast.getComponent().getClassName());

        ProjectionActivity activity = Robolectric.buildActivity(ProjectionActivity.class, cast).setup().get();
        waitFor(() -> "PLAYING".equals(tv.get("TransportState")));
        assertEquals(HLS + "1/1/hd.m3u8", tv.get("AVTransportURI"));
        assertEquals("TV", activity.mTvDeviceName.getText().toString());

        activity.findViewById(R.id.iv_video_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PAUSED_PLAYBACK", tv.get("TransportState"));
        // The config's projection slot: the GDT stand-in's ad is on screen.
        assertNotNull(activity.mAdImg.getTag(R.id.video_pause_gdt));
        activity.findViewById(R.id.iv_video_start).performClick();
        waitFor(() -> "PLAYING".equals(tv.get("TransportState")));

        activity.findViewById(R.id.iv_video_next).performClick();
        waitFor(() -> (HLS + "2/1/hd.m3u8").equals(tv.get("AVTransportURI"))
                && "PLAYING".equals(tv.get("TransportState")));

        activity.findViewById(R.id.iv_close_icon).performClick();
        waitFor(activity::isFinishing);
        assertEquals("STOPPED", tv.get("TransportState"));
    }

    @Test
    public void nextOnACastWithoutEpisodeListKeepsTheScreen() {
        addTv();
        RecyclerView list = searchFromPlayer(openPlayer());
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_device_name).performClick();
        Intent cast = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // as a player that was given no episode list (no detail result) sends it
        cast.removeExtra("EpisodeList");
        ProjectionActivity activity = Robolectric.buildActivity(ProjectionActivity.class, cast).setup().get();
        activity.findViewById(R.id.iv_video_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withNoRendererListIsEmptyAndSaysSo() {
        QyVideoView player = openPlayer();
        RecyclerView list = searchFromPlayer(player);
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_search_device).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, player.findViewById(R.id.ll_search_device).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("没有搜索到设备"));
    }
}
