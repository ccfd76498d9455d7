package com.base.movie.view.activity;

import android.content.Context;
import android.net.ConnectivityManager;

import com.base.movie.HostConfig;

import com.base.movie.net.bean.ConfigResult;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.net.bean.VPlayResult;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;
import retrofit2.HttpException;
import server.StubServer;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void configCarriesVersionShareAndAdControl() {
        ConfigResult result = ServiceFactory.create(ApiService.class).getVersion(0).blockingFirst();
        assertEquals(1, result.getCode());
        assertEquals("1.1.0", result.getConfigInfo().getVersionInfo().getVersionName());
        assertEquals(9001, result.getConfigInfo().getControlInfo().getSplash().getPid());
        assertEquals("http://app.movie-host.example:88/", result.getConfigInfo().getShareInfo().getUrl());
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
