package com.base.movie.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.net.bean.ControlInfo;
import com.base.movie.view.widget.SplashView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.base.movie.download.DownloadTestSupport.waitFor;

/**
 * The start: the launcher activity from the manifest, its permissions, the server's config and the
 * splash, on to MainActivity; a browser link; the restart splash; a refused permission.
 */
@RunWith(RobolectricTestRunner.class)
public class StattActivityTest {
    static final String[] PERMISSIONS = {"android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static boolean configStored() {
        return AppContext.getInstance().getControlInfo() != null
                && AppContext.getInstance().getVolleyCache().get("cache_config_info") != null;
    }

    /** The launcher intent as the manifest declares it. */
    private static ActivityController<StattActivity> launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(StattActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StattActivity.class, intent);
    }

    @Test
    public void launchStoresTheServerConfigAndOpensMain() throws Exception {
        shadowOf(app()).grantPermissions(PERMISSIONS);
        StattActivity splash = launch().setup().get();
        waitFor(() -> splash.isFinishing() && configStored());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void browserLinkOpensTheVideoDetail() throws Exception {
        shadowOf(app()).grantPermissions(PERMISSIONS);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(app().getString(R.string.start_scheme) + "://play?par=id%3D102%26index%3D2"));
        assertEquals(StattActivity.class.getName(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        StattActivity splash = Robolectric.buildActivity(StattActivity.class, link).setup().get();
        waitFor(splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("id"));
        assertEquals("2", detail.getStringExtra("index"));
    }

    @Test
    public void restartShowsTheSecondSplashAndReturns() throws Exception {
        shadowOf(app()).grantPermissions(PERMISSIONS);
        // The config of an earlier start is on disk; this process began on a screen, not at the splash.
        AppContext.getInstance().loadConfig();
        waitFor(StattActivityTest::configStored);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(StattActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("IS_RESTART", false));

        ActivityController<StattActivity> controller = Robolectric.buildActivity(StattActivity.class, restart);
        shadowOf(controller.get()).setIsTaskRoot(false);
        StattActivity splash = controller.setup().get();
        RelativeLayout container = ((SplashView) splash.findViewById(R.id.splash_ad)).mFMSplashAD;
        waitFor(() -> container.getChildCount() > 0);
        ControlInfo control = AppContext.getInstance().getControlInfo();
        assertEquals(control.getSecondSplash().getGdtID(), container.getChildAt(0).getTag());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(AppContext.getInstance().isEnabled);
    }

    @Test
    public void refusedPermissionShowsTheDialogAndStops() throws Exception {
        shadowOf(app()).denyPermissions(PERMISSIONS);
        StattActivity splash = launch().setup().get();
        Intent ask = shadowOf(app()).getNextStartedActivity();
        assertNotNull(ask);
        Activity request = Robolectric.buildActivity(
                Class.forName(ask.getComponent().getClassName()).asSubclass(Activity.class), ask).setup().get();
        request.onRequestPermissionsResult(shadowOf(request).getLastRequestedPermission().requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                        PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(" 请允许打开您的权限", shadowOf(dialog).getTitle().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertFalse(splash.isFinishing());
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
            assertFalse(MainActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        }
    }
}
