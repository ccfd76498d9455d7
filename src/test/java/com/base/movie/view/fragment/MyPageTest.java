package com.base.movie.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.manager.UserAccountManager;
import com.base.movie.net.bean.SubVBean;
import com.base.movie.net.bean.event.MainCurrentEvent;
import com.base.movie.view.activity.LoginActivity;
import com.base.movie.view.activity.MainActivity;
import com.base.movie.view.activity.UserActivity;
import com.base.movie.view.widget.pop.QYUpdateWindow;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.base.movie.download.DownloadTestSupport.click;
import static com.base.movie.download.DownloadTestSupport.waitFor;

/**
 * The "my" page, sign-in (LoginActivity through the share stand-in, then the server stand-in's
 * user u1001, whose watch list holds video 201), the user page and sharing the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** What StattActivity leaves behind when it hands over to MainActivity. */
    @Before
    public void afterSplash() {
        AppContext.getInstance().isEnabled = false;
    }

    @After
    public void noProfile() {
        UMShareAPI.setPlatformProfile(null);
    }

    @Test
    public void signInReachesServerAndShowsOnMyPage() {
        SubVBean old = new SubVBean();
        old.setV_id("999");
        old.setV_title("old");
        HVideoHelp.HELP.addSjVideo(old);
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", "u1001");
        profile.put("name", "qq name");
        profile.put("iconurl", "http://content-host.example/img/qq.png");
        UMShareAPI.setPlatformProfile(profile);

        ActivityController<MainActivity> main = openMyPage();
        click(main.get().findViewById(R.id.ll_user_login));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        click(login.findViewById(R.id.iv_login_qq));
        waitFor(login::isFinishing);

        // The server's nickname, not the platform's, and its watch list in place of the local one.
        main.pause().resume();
        assertEquals("看片达人", ((TextView) main.get().findViewById(R.id.iv_user_name)).getText().toString());
        assertTrue(HVideoHelp.HELP.isExist("201"));
        assertFalse(HVideoHelp.HELP.isExist("999"));
        assertEquals(1, ((android.support.v7.widget.RecyclerView) main.get().findViewById(R.id.video_menu_list))
                .getAdapter().getItemCount());

        // The user page shows the user and signs out.
        click(main.get().findViewById(R.id.ll_user_login));
        next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), next.getComponent().getClassName());
        UserActivity user = Robolectric.buildActivity(UserActivity.class, next).setup().get();
        assertEquals("看片达人", ((TextView) user.findViewById(R.id.iv_user_name)).getText().toString());
        click(user.findViewById(R.id.tv_exit_login));
        assertFalse(UserAccountManager.getInstance().isLoggedIn());
        assertFalse(HVideoHelp.HELP.isExist("201"));
    }

    @Test
    public void signInCancelledLeavesUserSignedOut() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_wechat));
        waitFor(() -> "取消登入".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(login.isLoadingShowing());
        assertFalse(UserAccountManager.getInstance().isLoggedIn());
    }

    @Test
    public void sharingTheAppSetsTheNoVideoAdFlag() {
        ActivityController<MainActivity> main = openMyPage();
        click(main.get().findViewById(R.id.go_official_website));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.iv_wechat));
        waitFor(() -> AppContext.getBoolean2("sp_key_jump_no_video_ad", false));
        assertEquals("分享成功，下次看片免广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckDownloadsTheNewVersionAndChecksItBeforeInstalling() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // AppConfig.rootDir keeps the storage of this JVM's first test; the installer's file provider reads it here.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConfig.rootDir).getParentFile().toPath());
        ActivityController<MainActivity> main = openMyPage();
        click(main.get().findViewById(R.id.update_app_btn));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof QYUpdateWindow);
        QYUpdateWindow window = (QYUpdateWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("v1.1.0", ((TextView) window.getContentView().findViewById(R.id.tv_app_version)).getText().toString());
        click(window.getContentView().findViewById(R.id.pop_update_notification_btn_commit));

        // The file arrives with the server's MD5 and is the new version's package, so the installer opens.
        waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(main.get()).getNextStartedActivity().getType());
    }

    private static ActivityController<MainActivity> openMyPage() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        EventBus.getDefault().post(new MainCurrentEvent(2));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
