package com.base.movie.view.activity;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.net.bean.event.MainCurrentEvent;
import com.base.movie.view.fragment.MyFragment;
import com.base.movie.view.fragment.ZhuantiFragment;
import com.base.movie.view.widget.pop.QYUpdateWindow;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.base.movie.download.DownloadTestSupport.click;
import static com.base.movie.download.DownloadTestSupport.setNetwork;
import static com.base.movie.download.DownloadTestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void tabsSwitchByTapAndByEvent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUITabSegment tabs = main.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getChildCount());
        assertEquals("专题", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(0, main.getCurrentTab());

        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.getCurrentTab());
        assertTrue(main.getFragment(1) instanceof ZhuantiFragment && main.getFragment(1).isAdded());

        EventBus.getDefault().post(new MainCurrentEvent(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.getCurrentTab());
        assertTrue(main.getFragment(2) instanceof MyFragment && main.getFragment(2).isResumed());
    }

    @Test
    public void updateOnMobileDataDownloadsAndOpensTheInstaller() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        // AppConfig.rootDir keeps the storage of this JVM's first test; the installer's file provider reads it here.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConfig.rootDir).getParentFile().toPath());
        // The guess-you-like popup has had its two showings.
        AppContext.putInt("sp_key_guess_you_like_load_sum", 2);
        AppContext.getInstance().loadConfig();
        waitFor(() -> AppContext.getInstance().getVersionInfo() != null);
        AppContext.getInstance().isEnabled = false; // as StattActivity leaves it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shadowOf(app).getLatestPopupWindow() instanceof QYUpdateWindow);
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_update_notification_btn_commit));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.custom_id_pop_btn_right));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
    }
}
