package com.base.movie;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.base.movie.net.bean.AdsTencentKingCardInfo;
import com.base.movie.net.bean.ConfigInfo;
import com.base.movie.net.bean.ControlInfo;
import com.base.movie.net.bean.HotChannelInfo;
import com.base.movie.net.bean.HotInfo;
import com.base.movie.net.bean.OtherSetInfo;
import com.base.movie.net.bean.PlayingAdsInfo;
import com.base.movie.net.bean.ShareInfo;
import com.base.movie.net.bean.TestFileDownInfo;
import com.base.movie.net.bean.VersionInfo;
import com.base.movie.view.activity.ApiService;
import com.base.movie.view.activity.AppPackageUtils;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.FileUtils;
import com.base.movie.view.activity.ServiceFactory;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * The application: the shared preferences, Gson, the Volley disk cache and the start config
 * that the server sends (kept in the Volley cache under "cache_config_info").
 */
public class AppContext extends Application {
    private static AppContext instance;

    /**
     * Set until StattActivity runs: a process that starts on another screen (restored after the
     * system ended it) shows the splash again from BaseActivity.
     */
    public boolean isEnabled = true;

    private final Gson gson = new Gson();
    private DiskBasedCache volleyCache;
    private ConfigInfo configInfo;
    private Activity mainActivity;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Downloads go to the storage chosen in DownSelectActivity, on the path it sets, when it
        // finds an SD card (a path that is neither empty nor "null").
        if ("SD".equals(getString2("sp_key_storage", "phone"))) {
            String sd = FileUtils.getStoragePath(this, true);
            if (!TextUtils.isEmpty(sd) && !"null".equals(sd)) {
                AppConfig.videoCacheDir = sd + File.separator + "Android/data/" + AppPackageUtils.getPackageName(this) + File.separator + "video_cache" + File.separator;
            }
        }
    }

    private static SharedPreferences prefs() {
        return instance.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean2(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getBoolean2(key, defValue);
    }

    public static int getInt2(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getInt2(key, defValue);
    }

    public static long getLong2(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static String getString2(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static String getPrefString(String key, String defValue) {
        return getString2(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public Gson getGson() {
        return gson;
    }

    public synchronized DiskBasedCache getVolleyCache() {
        if (volleyCache == null) {
            volleyCache = new DiskBasedCache(new File(getCacheDir(), "volley"));
            volleyCache.initialize();
        }
        return volleyCache;
    }

    /**
     * Takes the config from the last start until the server's answer replaces it, then asks the
     * server for it.
     */
    public void loadConfig() {
        if (configInfo == null) {
            Cache.Entry entry = getVolleyCache().get("cache_config_info");
            if (entry != null) {
                try {
                    configInfo = gson.fromJson(new String(entry.data, "UTF-8"), ConfigInfo.class);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }
        }
        ServiceFactory.create(ApiService.class).getVersion(1)
                .subscribeOn(Schedulers.io())
                .subscribe(new ConfigResultObserver(this));
    }

    /**
     * Keeps the start config for the getters and stores the switches the screens read from the
     * preferences.
     */
    public static void saveStartInfo(AppContext context, ConfigInfo info) {
        context.configInfo = info;
        OtherSetInfo other = info.getOtherSetInfo();
        if (other != null) {
            putInt("sp_key_no_ad_time", other.getNoAdTime());
            putInt("sp_key_insert_ad_time", other.getInsertAdTime());
            putBoolean("SP_KEY_IS_EXAMINE", other.getIsExamine() == 1);
            if (other.getBlocking_time() != null) {
                putString("sp_key_blocking_time", other.getBlocking_time());
            }
        }
    }

    public ControlInfo getControlInfo() {
        return configInfo == null ? null : configInfo.getControlInfo();
    }

    public VersionInfo getVersionInfo() {
        return configInfo == null ? null : configInfo.getVersionInfo();
    }

    public ShareInfo getShareInfo() {
        return configInfo == null ? null : configInfo.getShareInfo();
    }

    public HotChannelInfo getHotChannelInfo() {
        return configInfo == null ? null : configInfo.getHotChannelInfo();
    }

    public HotInfo getHaoWanInfo() {
        return configInfo == null ? null : configInfo.getHaoWan();
    }

    public List<AdsTencentKingCardInfo> getAdsTencentKingCardInfos() {
        return configInfo == null ? null : configInfo.getAdsTencentKingCardInfo();
    }

    public List<TestFileDownInfo> getTestFileDownInfos() {
        return configInfo == null ? null : configInfo.getTestFileDownInfoList();
    }

    public List<PlayingAdsInfo> getPlayingAdsInfos() {
        return configInfo == null ? null : configInfo.getPlaying_ads();
    }

    /**
     * The size of the cache folder, formatted for display.
     */
    public String getCachePath() {
        return FileUtils.formatSize(FileUtils.getPathSize(AppConfig.externalCacheDir));
    }

    public void clearCache() {
        FileUtils.deleteFile(new File(AppConfig.externalCacheDir));
    }

    public void setMainActivity(Activity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
