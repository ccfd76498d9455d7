/*
 * Launch screen that decides whether to go on and prepares the app, then shows a splash ad before
 * moving to MainActivity. onCreate filters the launch by task root, restart flag and browser deep
 * link. It resets preference counters after a version change, loads config, starts the background
 * config fetches and requests runtime permissions. Once the required permissions are held,
 * loadSplashAd hands an ad to SplashView. Each of its skip, unavailable and countdown-finished
 * callbacks leads to goToMain. The countdown is paused in onPause and resumed in onRestart or
 * onResume through the countDownCancelled flag.
 */
package com.base.movie.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.HostConfig;
import com.base.movie.R;
import com.base.movie.manager.VideoCategoryManager;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.ControlInfo;
import com.base.movie.view.widget.SplashView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StattActivity extends Activity implements SplashView.OnSplashListener {

    private static Logger LOG = new Logger(StattActivity.class);
    private SplashView splashView;

    private boolean isBrowserLaunch;
    private String browserParam;

    private ApiService dataService;

    /**
     * Set only by checkRestart from the IS_RESTART extra. When true, the second splash ad is used
     * and goToMain does not start MainActivity.
     */
    private boolean isRestart = false;

    /**
     * True when onPause cancelled a running countdown. The first of onRestart or onResume to see
     * it restarts the countdown and clears it, so the countdown restarts only once.
     */
    private boolean countDownCancelled = false;

    /**
     * Without control info there is no ad to choose, so the flow goes straight to main.
     */
    private void loadSplashAd() {
        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        if (controlInfo != null) {
            AdsInfo info = null;
            if (isRestart) {
                info = controlInfo.getSecondSplash();
            } else {
                info =controlInfo.getSplash();
            }
            splashView.showAd(this, info, isRestart);
        } else {
            goToMain();
        }
    }

    /**
     * A browser launch always opens MainActivity with the "par" value. A normal launch opens it
     * unless this is a restart, in which case the screen just finishes. Either way it finishes
     * with no transition.
     */
    private void goToMain() {
        if (isBrowserLaunch) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("browser_par", browserParam);
            startWithoutAnimation(intent);
        } else {
            if (!isRestart) {
                startWithoutAnimation(new Intent(this, MainActivity.class));
            }
        }
        finishWithoutAnimation();
    }

    /**
     * Passing 0 and 0 to overridePendingTransition removes the exit animation.
     */
    public void finishWithoutAnimation() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    public void startWithoutAnimation(Intent intent) {
        super.startActivity(intent);
        // disable animation!!!
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContext.getInstance().isEnabled = false;
        super.onCreate(savedInstanceState);
        // checkRestart runs only when this activity is not the task root, because of
        // short-circuiting. A root launch therefore keeps isRestart false even if IS_RESTART is
        // set. For example, a non-root launch with no restart extra and no browser data finishes
        // right away.
        if (!isTaskRoot() && !checkRestart() &&  !isBrowserStart()) {
            LOG.info("onCreate->return");
            finish();
            return;
        } else if (isBrowserStart()) {
            LOG.info("onCreate->browser start");
            isBrowserLaunch = true;
            // The deep link's "par" query value is kept for goToMain to forward to MainActivity.
            browserParam = getIntent().getData().getQueryParameter("par");
        }
        if (dataService == null) {
            dataService = ServiceFactory.create(ApiService.class);
        }

        upgradeSpDefaults();

        HostConfig.setHost(HostConfig.host);

        AppContext.getInstance().loadConfig();
        // The content view must be set before splashView is looked up. splashView must in turn
        // exist before requestPermissions, since the permission callbacks call loadSplashAd.
        setContentView(R.layout.activity_loading);

        splashView = (SplashView) findViewById(R.id.splash_ad);
        splashView.setOnClickSkipListener(this);

        ServiceFactory.create(ChannelDataSource.class).fetchConfig(this);
        fetchConfig();
        requestPermissions();

        AppContext.putBoolean("sp_key_main_ad_is_start", true);
    }

    private void fetchConfig() {
        // The whole chain is built on a new thread, so fetchPublicIp is called off the main
        // thread. The response is then observed on the main thread by StringQueryObserver.
        new Thread(() -> ServiceFactory.create(StringQueryApi.class)
                .getByKey(NetworkUtils2.fetchPublicIp())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StringQueryObserver(this))).start();
    }

    private boolean isBrowserStart() {
        // Counts as a browser start only for an ACTION_VIEW intent whose data has a "par" query
        // parameter.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction()) &&
                getIntent().getData().getQueryParameter("par") != null) {
            return true;
        }
        return false;
    }

    private boolean checkRestart() {
        Intent intent = getIntent();
        if (getIntent() == null) {
            return false;
        }
        isRestart = intent.getBooleanExtra("IS_RESTART", false);
        return isRestart;
    }

    /**
     * Runs when the stored version string is missing or differs from the hard-coded one, as on
     * first install or after an update. It stores the new version and resets every listed counter
     * to 1.
     */
    private void upgradeSpDefaults() {
        String version = "1.8.6";
        String lastVersion = AppContext.getString2("sp_key_last_vs", "");
        if ("".equals(lastVersion) || !lastVersion.equals(version)) {
            AppContext.putString("sp_key_last_vs", version);
            AppContext.putInt("sp_key_like_show_used", 1);
            AppContext.putInt("sp_key_like_click_used", 1);
            AppContext.putInt("sp_key_search_show_used", 1);
            AppContext.putInt("sp_key_search_click_used", 1);
            AppContext.putInt("sp_key_video_play_start_used", 1);
            AppContext.putInt("sp_key_video_play_ok_used", 1);
            AppContext.putInt("sp_key_video_play_error_used", 1);
            AppContext.putInt("sp_key_video_down_start", 1);
            AppContext.putInt("sp_key_video_down_ok", 1);
            AppContext.putInt("sp_key_video_down_error", 1);
            AppContext.putInt("sp_key_home_load_data_user", 1);
            AppContext.putInt("sp_key_video_details_load_data_user", 1);
            AppContext.putInt("sp_key_ad_end_play_user", 1);
            AppContext.putInt("sp_key_search_load_data_user", 1);
        }
    }

    AlertDialog permissionDialog;

    /**
     * Asks for six permissions. Both the granted and denied callbacks then recheck five of them,
     * without coarse location, so either outcome can show the ad or the permission dialog. Only
     * the denied path also attaches and starts VideoCategoryManager before the ad.
     */
    private void requestPermissions() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE",
                        "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")

                .onGranted(permissions -> {

                    boolean permission = AndPermission.hasPermissions(StattActivity.this, "android.permission.ACCESS_WIFI_STATE",
                            "android.permission.ACCESS_NETWORK_STATE", "android.permission.READ_PHONE_STATE",
                            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                    if (permission) {
                        loadSplashAd();
                    } else {
                        showPermissionDialog();
                    }

                }).onDenied(permissions -> {

                    boolean permission2 = AndPermission.hasPermissions(StattActivity.this, "android.permission.ACCESS_WIFI_STATE",
                            "android.permission.ACCESS_NETWORK_STATE", "android.permission.READ_PHONE_STATE",
                            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                    if (permission2) {
                        VideoCategoryManager.getInstance().onContextAttach(this);
                        VideoCategoryManager.getInstance().onStart();
                        loadSplashAd();
                    } else {
                        showPermissionDialog();
                    }

        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppConfig.debugMode = true;
        MobclickAgent.onResume(this);
        // Restarts a countdown that onPause cancelled. The flag is cleared first, so a later
        // onRestart or onResume does not start it again.
        if (countDownCancelled && null != splashView) {
            countDownCancelled = false;
            splashView.restartCountDown();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (null != splashView && countDownCancelled) {
            countDownCancelled = false;
            splashView.restartCountDown();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoCategoryManager.getInstance().onContextDetach(StattActivity.this);
        MobclickAgent.onPause(this);
        if (splashView != null) {
            // Records whether a countdown timer existed before cancelling it, so that only a
            // countdown that was running gets restarted.
            countDownCancelled = splashView.countDownTimer != null;
            splashView.cancelCountDown();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 30 is the request code openAppSettings uses, so coming back from the system settings
        // page repeats the permission request and check.
        if (requestCode == 30) {
            requestPermissions();
        }
    }

    private void showPermissionDialog() {
        // A new dialog is built only when none is showing, so repeated denials do not stack
        // dialogs. Its negative button closes this screen, and its positive button opens the app's
        // settings page.
        if (permissionDialog == null || !permissionDialog.isShowing()) {
            permissionDialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog)
                    .setTitle(" 请允许打开您的权限")
                    .setMessage(" 为保证您能看到精彩内容，请允许打开全部权限，我们会保证您的数据安全")
                    .setCancelable(false)
                    .setNegativeButton("关闭APP", (dialog, which) -> {
                        finish();
                    })
                    .setPositiveButton("打开全部权限", (dialog, which) -> {
                        openAppSettings();
                    }).show();
        }
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        // Opens the app's details page for a result only if some activity can handle it. Otherwise
        // the user gets a toast.
        if (canResolveIntent(this, intent)) {
            startActivityForResult(intent, 30);
        } else {
            ToastUtils.showAppToast("请去设置开启权限");
        }
    }

    private static boolean canResolveIntent(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        // Resolvable means at least one activity matches the intent with MATCH_DEFAULT_ONLY. A
        // null intent counts as not resolvable.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashView != null) {
            // Releases the splash view's resources when the activity is destroyed.
            splashView.release();
        }
    }

    @Override
    public void onClickSkipListener(View v) {
        // The isFinishing guards in these three callbacks stop goToMain from starting MainActivity
        // twice when a skip and a countdown end arrive close together.
        if (!isFinishing()) {
            goToMain();
        }
    }

    @Override
    public void onAdUnavailable() {
        if (!isFinishing()) {
            goToMain();
        }
    }

    @Override
    public void onCountdownFinished() {
        if (!isFinishing()) {
            goToMain();
        }
    }

    /**
     * Left empty, so back presses do nothing on the launch screen.
     */
    @Override
    public void onBackPressed() {

    }
}
