package com.base.movie.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.broadcast.NetworkChangeReceiver;
import com.base.movie.db.bean.StaticHVideoBean;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.db.help.StaticHVideoHelp;
import com.base.movie.download.DownloadManager2;
import com.base.movie.download.m3u8downloader.server.M3u8Server;
import com.base.movie.manager.EventReporter;
import com.base.movie.manager.TestDownloadRunner;
import com.base.movie.manager.VideoCategoryManager;
import com.base.movie.manager.VideoPasteServiceController;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.ControlInfo;
import com.base.movie.net.bean.LikeResult;
import com.base.movie.net.bean.VersionInfo;
import com.base.movie.net.bean.event.HomeIconEvent;
import com.base.movie.net.bean.event.MainCurrentEvent;
import com.base.movie.view.fragment.HomeDataFragment;
import com.base.movie.view.fragment.LiveFragment;
import com.base.movie.view.fragment.MyFragment;
import com.base.movie.view.fragment.WebFragment;
import com.base.movie.view.fragment.ZhuantiFragment;
import com.base.movie.view.widget.FlowMediaADView;
import com.base.movie.view.widget.ScreenLayout;
import com.base.movie.view.widget.pop.GuessYouLikeWindow;
import com.base.movie.view.widget.pop.InsertScreenADPopupWindow;
import com.base.movie.view.widget.pop.QYUpdateWindow;
import com.base.movie.view.widget.pop.RequestWindow;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.tencent.stat.StatService;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseActivity  {
    static Logger log = new Logger(MainActivity.class);
    public static float density;
    @BindView(R.id.qytab)
    QMUITabSegment mQYTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.screenLayout)
    ScreenLayout screenLayout;
    private QYUpdateWindow updateWindow;
    private MainPagerAdapter pagerAdapter;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        density = DeviceUtils.getWindowWidth();
        StatService.trackCustomEvent(context, "actual_start");
        // 注册网络状态变化广播
        if (networkFilter == null) {
            networkFilter = new IntentFilter();
            networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }
        //记录上一个网络状态
        if (NetworkUtils2.isWifi(this)) {
            // The previous network state is stored before the receiver is registered.
            NetworkChangeReceiver.lastState = 821;
        } else {
            NetworkChangeReceiver.lastState = 769;
        }
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver();
            registerReceiver(networkReceiver, networkFilter);
        }
        String data = getIntent().getStringExtra("browser_par");
        if(data != null){
            Map<String,String> params = parseParams(data);
            if (params != null) {
                Intent intent = new Intent(MainActivity.this,VideoDetailActivity.class);
                intent.putExtra("id",params.get("id"));
                intent.putExtra("index",params.get("index"));
                startActivity(intent);
            }
        }
        // Posted on handler, so it is dropped if the activity is destroyed within 3000 ms.
        handler.postDelayed(()-> new TestDownloadRunner().loadTestFiles(),3000);
        //初始化m3u8服务
        M3u8Server.reset();
        M3u8Server.setup(AppContext.getInstance());
        //初始化代理
        VideoProxyConfig.with(AppContext.getInstance())
                .setCacheDir(AppConfig.videoCacheDir)
                .setDebug(false);
        appOpen = AppContext.getBoolean2("sp_key_open",true);
        //记录是否更新
        String lastVersion = AppContext.getString2("sp_ket_last_app_version","def");
        // "def" means no version has been stored yet. The first run stores the current version, so
        // it never counts as an upgrade.
        if("def".equals(lastVersion)){
            AppContext.putString("sp_ket_last_app_version",AppPackageUtils.getVersionName(this));
            lastVersion = AppPackageUtils.getVersionName(this);
        }
        if(!lastVersion.equals(AppPackageUtils.getVersionName(this))){

            VideoCategoryManager.getInstance().onError(lastVersion);
        }
        AppContext.putBoolean("sp_key_is_play_video_spread_ist_tail",true);
        checkBreakpointTime();
    }

    /**
     * 检查记录的时间点
     * 超过时限则重置标记和时间点，否则根据sp的标记决定是否整理播放历史
     */
    private void checkBreakpointTime() {
        new Thread(()->{
            long breakpointTime = AppContext.getLong2("sp_key_video_breakpoint_time",0);
            // Runs off the main thread, so the preference reads and writes below may race with
            // main-thread code touching the same keys. A stored time of 0 means no window has
            // started yet. A clock set backwards gives a negative difference and falls into the
            // else branch.
            if(breakpointTime == 0 || System.currentTimeMillis() - breakpointTime >= 60400000L){
                AppContext.putBoolean("sp_key_is_post_install_app_and_video",false);
                AppContext.putLong("sp_key_video_breakpoint_time",System.currentTimeMillis());
                AppContext.putString("sp_key_begin_play_soybean_video","");
            }else{
                boolean isPosted = AppContext.getBoolean2("sp_key_is_post_install_app_and_video",false);
                if(!isPosted){
                    buildWatchHistory();
                }
            }
        }).start();
    }

    private void buildWatchHistory() {
        String installAppList = StringUtils.join(AppPackageUtils.getUserAppNames(this,false),"(-)");
        String videoId = AppContext.getString2("sp_key_begin_play_soybean_video","");
        String eventList = AppContext.getString2("sp_key_search_video_history","");
        List<StaticHVideoBean> playList = StaticHVideoHelp.HELP.loadAll();
        String play = "";
        if (playList != null && playList.size() > 0) {
            for (StaticHVideoBean videoPic : playList) {
                // The float cast keeps the division from truncating to 0. Example: p_index 45 of
                // total 120 gives 45 / 120 * 100 = 37.5, rounded to 38, which passes the > 30 cut.
                // A total of 0 gives Infinity or NaN, and Math.round turns those into
                // Integer.MAX_VALUE or 0.
                int now = Math.round((float) videoPic.getP_index() / videoPic.getTotal() * 100);
                if (now > 30) {
                    if (!TextUtils.isEmpty(play)) {
                        // Entries are joined as "title(-)percent" with "/-/" between them, e.g.
                        // "A(-)38/-/B(-)55". No leading separator is added, because the first
                        // entry sees an empty string.
                        play += "/-/";
                    }
                    play += videoPic.getTittle() + "(-)" + now;
                }
            }
        }

    }

    private boolean appOpen;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if(flowAdView != null){
            flowAdView.destroy();
        }

        handler.removeCallbacksAndMessages(null);
        M3u8Server.reset();
        VideoPasteServiceController.stopCountDown(this);
        VideoPasteServiceController.stopCountDownIfRunning(this);
        AppContext.putBoolean("sp_key_is_play_video_spread_ist_tail", true);
        VideoPasteServiceController.forceStopCountDown(this);
    }



    private NetworkChangeReceiver networkReceiver;
    private IntentFilter networkFilter;
    LikeResult likeResult;

    QYUpdateWindow dialogUpdateWindow;
    private DiskBasedCache adsCache;
    InsertScreenADPopupWindow insertAdWindow;
    FlowMediaADView flowAdView;
    private GuessYouLikeWindow guessYouLikeWindow;
    private ConcurrentHashMap<Integer, Fragment> fragments = new ConcurrentHashMap<>();
    private boolean isBackBlocked = false;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(HomeIconEvent homeIconEvent) {
        if (!TextUtils.isEmpty(AppContext.getString2("sp_key_home_btn_image",""))) {

        }
    }

    boolean globalLayoutDone = false;
    /**
     * Runs once, after the first layout pass: it removes itself, and by then the pager is
     * attached, so popups anchored to it can be shown.
     */
    private class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            globalLayoutDone = true;
            mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            VersionInfo version = AppContext.getInstance().getVersionInfo();
            if (version != null) {
                // The update check comes before the guess window. checkAppUpdate bails out while
                // the guess window is showing, so reversing the order would suppress the update
                // prompt.
                checkAppUpdate(version);
            } else {
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 10001 must match the code checked in onRequestPermissionsResult, which
                    // re-runs the update check once permission is granted.
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10001);
                }
                AppContext.getInstance().setMainActivity(MainActivity.this);
            }
            if (likeResult != null) {
                showGuessYouLike(likeResult);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new MainHandler(this);

    private class MainPagerAdapter extends FragmentPagerAdapter{
        MainPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments are cached by position, so getFragment returns the same instance the pager
            // shows. It returns null until the pager has created that position.
            if(fragments.containsKey(position)){
                return fragments.get(position);
            }
            Fragment fragment;
            switch (position)
            {
                case 0:
                    fragment = new HomeDataFragment();
                    break;
                case 1:
                    fragment = new  ZhuantiFragment();
                    break;
                case 2:
                    fragment = new MyFragment();
                    break;
                case 3:
                    fragment = new LiveFragment();
                    break;
                case 4:
                    fragment = new MyFragment();
                    break;
                default:
                    fragment = WebFragment.newInstance(com.base.movie.HostConfig.landzxcUrl);
                    break;
            }
            fragments.put(position,fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Only positions 0 to 2 are requested from getItem, because the pager asks for no more
            // than getCount pages.
            return 3;
        }
    }

    public void loadGuessYouLike() {
        // The counter loads the data on the first two calls only (stored 0 or 1). Calls with 2 to
        // 4 just increment it, and from 5 on nothing changes. scheduleInsertAd reads the same key
        // and needs it above 2, so insert ads wait until the third call.
        int sum = AppContext.getInt2("sp_key_guess_you_like_load_sum",0);
        if(sum > 1 && sum < 5){
            sum ++;
            AppContext.putInt("sp_key_guess_you_like_load_sum",sum);
        }else if(sum <= 1){
            sum ++;
            AppContext.putInt("sp_key_guess_you_like_load_sum",sum);
            ServiceFactory.create(LikeDataSource.class)
                    .fetchLike(true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(bindLifecycle())
                    .subscribe(new LikeObserver(this));
        }
    }

    void showGuessYouLike(LikeResult likeResult) {
        if (isFinishing()){
            return;
        }
        AppContext.putBoolean("sp_key_guess_you_like_pop_first_open",false);
        showGuessYouLikeWindow(likeResult,mViewPager);
    }
    /**
     * Order of gates: a finishing activity, a null version, a visible guess window and missing
     * storage permission each stop the check. Only a newer versionCode leads to any prompt or
     * download.
     */
    public void checkAppUpdate(VersionInfo versionInfo) {
        if (isFinishing()) {
            return;
        }

        if (versionInfo == null) {
            return;
        }
        if(isGuessWindowShowing()){
            return;
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10001);
            return;
        }
        if ((versionInfo.getVersionCode() > AppPackageUtils.getVersionCode(this))) {
            File apk = new File(com.base.movie.AppConfig.rootDir, "video-install.apk");
            // A downloaded APK counts as ready only if its MD5 matches the server value. A stale
            // or partial file falls through to download again, on Wi-Fi silently, otherwise after
            // asking.
            if (apk.exists() && Md5Utils.md5(apk).equals(versionInfo.getAppMd5())) {
                showUpdateWindow(versionInfo, true);
            } else if (NetworkUtils2.isWifi(this)) {
                //自动下载
                downloadApkInBackground(versionInfo, false);
            } else {
                showUpdateWindow(versionInfo, false);
            }

        }
    }

    final void showUpdateWindow(final VersionInfo versionInfo, final boolean readyToInstall) {
        if (isFinishing()){
            return;
        }
        if(updateWindow == null){
            updateWindow = new QYUpdateWindow(this);
        }
        updateWindow.setFocusable(false);
        updateWindow.setOutsideTouchable(false);
        // A non-zero update type is treated as forced. The commit button then does not dismiss the
        // window, and it starts the download without the mobile-data prompt.
        if (versionInfo.getUpdateType() != 0) {
            updateWindow.onDownloadStart();
            if (readyToInstall) {
                updateWindow.setCommitText(getString(R.string.click_install_forced));
            } else {
                updateWindow.setCommitText(getString(R.string.btn_update_forced));
            }
        } else {
            if (readyToInstall) {
                updateWindow.setCommitText(getString(R.string.click_install));
            } else {
                updateWindow.setCommitText(getString(R.string.btn_update));
            }
        }
        updateWindow.setSize(versionInfo.getAppSize());
        updateWindow.setVersion("v" + versionInfo.getVersionName());
        updateWindow.setContent(versionInfo.getMessages());
        // Listeners are replaced on every call, so a reused window acts on the latest versionInfo
        // and readyToInstall.
        updateWindow.setCloseListener(()->{
                updateWindow.dismiss();
        });
        updateWindow.setCommitListener(()->{
            if (versionInfo.getUpdateType() == 0) {
                updateWindow.dismiss();
            }else{
                ToastUtils.showAppToast("正在更新，请稍等...");
            }
            if (readyToInstall) {
                Properties properties = new Properties();
                properties.put("type", "main");
                StatService.trackCustomKVEvent(AppContext.getInstance(), "app_update", properties);
                if (AppPackageUtils.isApkPackageValid(com.base.movie.AppConfig.apkInstallPath)) {
                    AppPackageUtils.installApk(this, com.base.movie.AppConfig.apkInstallPath);
                } else {
                    ToastUtils.showAppToast(getString(R.string.app_down_error));
                }
            } else {
                if (versionInfo.getUpdateType() != 0) {
                    downloadApkInBackground(versionInfo, true);
                } else {
                    if (!NetworkUtils2.isWifi(getBaseContext())) {
                        new RequestWindow.Builder(this)
                                .setTitle(getString(R.string.title_pop_update))
                                .setMessage(getString(R.string.message_pop_update_no_wifi))
                                .setLeftText(getString(R.string.btn_cancel))
                                .setRightText(getString(R.string.btn_confirm))
                                .setRightClickListener(view -> {
                                    downloadApkInBackground(versionInfo, true);
                                })
                                .build().showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
                    } else {
                        downloadApkInBackground(versionInfo, true);
                    }
                }
            }
        });
        // The show is delayed by 1000 ms, so the activity and window state are checked again when
        // it fires. onDestroy clears pending callbacks through removeCallbacksAndMessages(null).
        handler.postDelayed(() -> {
            if (isFinishing()){
                return;
            }
            if(updateWindow == null){
                return;
            }
            if(updateWindow.isShowing()){
                return;
            }
            updateWindow.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
        },1000);
    }

    final void showUpdateDialog(final VersionInfo versionInfo, final boolean readyToInstall) {
        if(dialogUpdateWindow == null){
            dialogUpdateWindow = new QYUpdateWindow(this);
        }
        if (versionInfo.getUpdateType() != 0) {
            dialogUpdateWindow.onDownloadStart();
            if (readyToInstall) {
                dialogUpdateWindow.setCommitText(getString(R.string.click_install_forced));
            } else {
                dialogUpdateWindow.setCommitText(getString(R.string.btn_update_forced));
            }
        } else {
            if (readyToInstall) {
                dialogUpdateWindow.setCommitText(getString(R.string.click_install));
            } else {
                dialogUpdateWindow.setCommitText(getString(R.string.btn_update));
            }
        }
        dialogUpdateWindow.setContent(versionInfo.getMessages());
        dialogUpdateWindow.setSize(versionInfo.getAppSize());
        dialogUpdateWindow.setVersion("v" + versionInfo.getVersionName());
        dialogUpdateWindow.setInstallListener(()->{
            Properties properties = new Properties();
            properties.put("type","main");
            StatService.trackCustomKVEvent(AppContext.getInstance(),"app_update",properties);
            if (AppPackageUtils.isApkPackageValid(com.base.movie.AppConfig.apkInstallPath)) {
                AppPackageUtils.installApk(getBaseContext(), com.base.movie.AppConfig.apkInstallPath);
            } else {
                ToastUtils.showAppToast(getString(R.string.app_down_error));
            }
        });
        dialogUpdateWindow.setCloseListener(()->{
                dialogUpdateWindow.dismiss();
        });

        dialogUpdateWindow.setCommitListener(()->{
            if (readyToInstall) {
                Properties properties = new Properties();
                properties.put("type","main");
                StatService.trackCustomKVEvent(AppContext.getInstance(),"app_update",properties);
                if (AppPackageUtils.isApkPackageValid(com.base.movie.AppConfig.apkInstallPath)) {
                    AppPackageUtils.installApk(getBaseContext(), com.base.movie.AppConfig.apkInstallPath);
                } else {
                    ToastUtils.showAppToast(getString(R.string.app_down_error));
                }
            } else {
                if(isFinishing()){
                    return;
                }
                if(NetworkUtils2.isNetworkAvailable(this)){
                    if (!NetworkUtils2.isWifi(this)) {
                        new RequestWindow.Builder(getBaseContext())
                                .setTitle(getString(R.string.title_pop_update))
                                .setMessage(getString(R.string.message_pop_update_no_wifi))
                                .setLeftText(getString(R.string.btn_cancel))
                                .setRightText(getString(R.string.btn_confirm))
                                .setRightClickListener(view -> {
                                    downloadAndInstallApk(versionInfo, true);
                                })
                                .build().showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
                    } else {
                        downloadAndInstallApk(versionInfo, true);
                    }
                }else{
                    if (!isFinishing()){
                        ToastUtils.showToast(AppContext.getInstance(),getString(R.string.video_error_no_network));
                    }
                }
            }
        });
        if (!isFinishing() && dialogUpdateWindow != null && !dialogUpdateWindow.isShowing()) {
            dialogUpdateWindow.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
        }
    }

    private void downloadAndInstallApk(VersionInfo versionInfo, final boolean readyToInstall) {
        if (versionInfo == null) {
            return;
        }
        // Assumes dialogUpdateWindow was created by showUpdateDialog. Its commit listener is the
        // only caller shown.
        dialogUpdateWindow.showDownloadProgress();
        // Formats to two decimals, e.g. 3.14159 becomes "3.14".
        final DecimalFormat df = new DecimalFormat("######0.00");
        // Both download paths write to rootDir/video-install.apk, the same file that
        // checkAppUpdate checks against the MD5.
        DownloadManager2.getInstance().download(this, versionInfo.getDownloadUrl(), com.base.movie.AppConfig.rootDir, "video-install.apk",
                true, versionInfo.getAppMd5(), getString(R.string.app_main_name),
                new UpdateDownloadListener(this,df,readyToInstall,versionInfo));
    }

    private void downloadApkInBackground(VersionInfo versionInfo, final boolean readyToInstall) {
        if (versionInfo == null) {
            return;
        }
        DownloadManager2.getInstance().download(activity, versionInfo.getDownloadUrl(), com.base.movie.AppConfig.rootDir, "video-install.apk",
                true, versionInfo.getAppMd5(), getString(R.string.app_main_name),
                new VersionDownloadListener(this,readyToInstall,versionInfo));
    }


    @Override
    protected void initView() {
        initAdsCache();
        loadGuessYouLike();
        initTabs();
        // The listener is added before the adapter is set, so it is in place for the first layout
        // pass.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener());
        // With only 3 pages, a limit of 3 keeps every page alive after the first one loads.
        mViewPager.setOffscreenPageLimit(3);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        mQYTabLayout.setupWithViewPager(mViewPager,false);
        if(!TextUtils.isEmpty(AppContext.getString2("sp_key_home_btn_image",""))){

        }
        AppContext.putBoolean("video_first_running",true);
        // The flag is written as true on every creation of this screen.
        DownLoadHelp.HELP.pauseToWait();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes go to the superclass. An empty grantResults, as on a cancelled
        // request, counts as denied.
        if (requestCode == 10001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                VersionInfo versionInfo = AppContext.getInstance().getVersionInfo();
                if (versionInfo != null) {
                    checkAppUpdate(versionInfo);
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showExitAd(AdsInfo adsInfo) {
       initAdsCache();
        // The previous ad view is destroyed before it is replaced, so repeated exit dialogs do not
        // keep old views alive.
        if(flowAdView != null){
            flowAdView.destroy();
        }
        flowAdView = new FlowMediaADView(this);
        AdsInfo ads = null;
        // A cached entry under this key takes priority over the adsInfo argument, which is used
        // only when no cached entry exists.
        Cache.Entry cacheEntry = adsCache.get("is_exit_show_gdt");
        if (cacheEntry != null && cacheEntry.data != null) {
            ads = AppContext.getInstance()
                    .getGson()
                    .fromJson(new String(cacheEntry.data), AdsInfo.class);
        }
        if(ads == null){
            ads = adsInfo;
        }

        if(ads == null){
            return;
        }
        flowAdView.loadAd(activity,ads,300,168,1,false,0,null,new
                MainFlowAdListener(this));

        flowAdView.report(this,"exit","is_exit_show_gdt");
    }

    /**
     * Created lazily on first use. initialize reads the cache directory on the calling thread,
     * here the main thread.
     */
    public void initAdsCache() {
        if (adsCache == null) {
            File ca = new File(getFilesDir(), "ads_control");
            adsCache = new DiskBasedCache(ca);
            adsCache.initialize();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the insert ad is showing, back only closes it. super is not called for that
            // press.
            if (insertAdWindow != null && insertAdWindow.isShowing()) {
                insertAdWindow.dismiss();
                insertAdWindow = null;
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly. The exit dialog's title text is the only exit
        // shown here.
        if(isBackBlocked){
            return;
        }
        if(isLoadingShowing()){
            dismissLoading();
            return;
        }
        showExitDialog();
    }

    RelativeLayout adContainer;

    private void showExitDialog() {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, android.support.v7.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert);
        alertDialog.setCancelable(false);
        final AlertDialog dialog = alertDialog.create();
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.main_exit_dialog_layout, null);
        TextView wifiText = (TextView) view.findViewById(R.id.wifi_text);
        ImageView videoView = (ImageView) view.findViewById(R.id.iv_ad_tag);

        adContainer = (RelativeLayout) view.findViewById(R.id.rl_ad_container);

        TextView titleText = (TextView) view.findViewById(R.id.set_text);
        wifiText.setOnClickListener(view1 -> dialog.dismiss());
        titleText.setOnClickListener(view12 -> {
            dialog.dismiss();
            finishNoAnimation();
        });

        if (!isFinishing()) {
            // show comes before setContentView and the window attributes, so the custom layout and
            // size replace what the dialog installs when it is first shown.
            dialog.show();
        }

        dialog.getWindow().setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setBackgroundDrawableResource(R.drawable.transparent);
        layoutParams.gravity = Gravity.CENTER;
        // Width is 290 dp converted to pixels. -2 is WRAP_CONTENT for the height.
        layoutParams.width = DeviceUtils.dp2px(getBaseContext(), 290);
        layoutParams.height = -2;
        dialog.getWindow().setAttributes(layoutParams);

        showExitControlAd();

    }

    private void showExitControlAd() {

        ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
        AdsInfo adsInfo = null;
        if (controlInfo != null) {
            adsInfo = controlInfo.getExit();
        }
        showExitAd(adsInfo);
    }
    public Fragment getFragment(int index) {
        if(fragments.containsKey(index)){
            return fragments.get(index);
        }
        return null;
    }
    public void setCurrentTab(int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position,false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded to UMShareAPI for every request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == 171) {
            mQYTabLayout.postDelayed(()->ShareHelper.getInstance().showPopup(this, mQYTabLayout, 23),600);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The insert ad is scheduled only while the first tab is current. onPause removes the
        // pending message.
        if(mViewPager != null && mViewPager.getCurrentItem() == 0){
            scheduleInsertAd();
        }
        dismissLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        removeInsertAdMessage();
    }

    public void removeInsertAdMessage() {
        // 836 must stay in step with the message scheduled in scheduleInsertAd.
        handler.removeMessages(836);
    }

    public void scheduleInsertAd() {
        int mainScheduleLoadTime = AppContext.getInt2("sp_key_insert_ad_time",0);
        boolean mainAdStart = AppContext.getBoolean2("sp_key_main_ad_is_start",false);
        int loadSum = AppContext.getInt2("sp_key_guess_you_like_load_sum",0);
        // All three conditions must hold: the start flag is set, the delay is positive and the
        // load counter is above 2.
        if(mainAdStart && mainScheduleLoadTime > 0 && loadSum > 2){

            if (insertAdWindow == null || !insertAdWindow.isShowing()) {
                handler.removeMessages(836);
                // The stored value is in seconds, e.g. 15 gives 15000 ms. Earlier messages are
                // removed first, so only one is pending.
                handler.sendEmptyMessageDelayed(836, mainScheduleLoadTime * 1000);
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    final void showInsertAd() {
       initAdsCache();
        AdsInfo adsInfo = null;
        Cache.Entry cacheEntry = adsCache.get("is_main_insert_show_gdt");
        if (cacheEntry != null && cacheEntry.data != null) {
            adsInfo = AppContext.getInstance()
                    .getGson()
                    .fromJson(new String(cacheEntry.data), AdsInfo.class);

        }
        // The cached ad comes first, and the control info is the fallback.
        if(adsInfo == null){
            ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
            if (controlInfo != null && controlInfo.getMainInsert() != null) {
                adsInfo = controlInfo.getMainInsert();
            }
        }
        if(adsInfo == null){
            return;
        }
        if(isFinishing()){
            return;
        }
        // A popup needs a window token, so nothing is shown before the decor view is attached.
        if(getWindow() == null || getWindow().getDecorView().getWindowToken() == null){
            return;
        }
        if(adsInfo.getFrom() == 2){
            // A source of 2 clears the start flag that scheduleInsertAd requires, so no further
            // insert ads are scheduled.
            AppContext.putBoolean("sp_key_main_ad_is_start",false);
            return;
        }
        insertAdWindow = new InsertScreenADPopupWindow(this, true);
        insertAdWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        insertAdWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        insertAdWindow.setClippingEnabled(true);
        insertAdWindow.setOutsideTouchable(false);
        insertAdWindow.setOnDismissListener(()->{
            insertAdWindow.refreshAd();
        });
        // Width is the screen width in dp minus 20.
        int adWidth = DeviceUtils.getScreenWidthDp(AppContext.getInstance()) - 20;
        insertAdWindow.loadAd(adsInfo,false,1,0,adWidth,-2,new
                InsertAdPopupListener(this));
    }

    /**
     * Uses EventBus's default mode, so it runs on the poster's thread and must be posted from the
     * main thread to touch the pager.
     */
    @Subscribe
    public void setCurrent(MainCurrentEvent event) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(event.getPosition(), false);
        }
    }

    public int getCurrentTab(){
        if(mViewPager == null){
            // -1 means the view has not been bound yet.
            return -1;
        }
        return mViewPager.getCurrentItem();
    }

    private void showGuessYouLikeWindow(LikeResult likeResult,View view) {
        if (isFinishing()) {
            return;
        }
        // The window is created once with the first result. Later calls show that same instance.
        if (guessYouLikeWindow == null) {
            guessYouLikeWindow = new GuessYouLikeWindow(activity, likeResult);
        }
        EventReporter.getInstance().onStart();
        StatService.trackCustomEvent(activity, "gus_pop_show_num");
        guessYouLikeWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
    private boolean isGuessWindowShowing(){
        return guessYouLikeWindow != null && guessYouLikeWindow.isShowing();
    }

    private void initTabs() {
        QMUITabSegment.Tab homeItem = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.tabbar_icon_index_unsel), ContextCompat.getDrawable(this, R.drawable.tabbar_icon_index_sel), "首页", false);
       homeItem.setTextColor(getResources().getColor(R.color.text_hint), getResources().getColor(R.color.black));
        QMUITabSegment.Tab hotItem = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.tabbar_icon_hot_unsel), ContextCompat.getDrawable(this, R.drawable.tabbar_icon_hot_sel), "热点", false);
        QMUITabSegment.Tab zhuantiItem = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.tabbar_icon_zt_unsel), ContextCompat.getDrawable(this, R.drawable.tabbar_icon_zt_sel), "专题", false);
        zhuantiItem.setTextColor(getResources().getColor(R.color.text_hint), getResources().getColor(R.color.black));
        QMUITabSegment.Tab liveItem = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.tabbar_icon_mine_unsel), ContextCompat.getDrawable(this, R.drawable.tabbar_icon_mine_sel), "我的", false);
        liveItem.setTextColor(getResources().getColor(R.color.text_hint), getResources().getColor(R.color.black));
        mQYTabLayout
                .addTab(homeItem)
                .addTab(zhuantiItem)
                .addTab(liveItem);
    }

    private Map<String, String> parseParams(String data) {
        Map<String, String> params = new HashMap<>();
        for (String pair : data.split("&")) {
            String[] nameValue = pair.split("=", 2);
            params.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
        }
        return params;
    }
}
