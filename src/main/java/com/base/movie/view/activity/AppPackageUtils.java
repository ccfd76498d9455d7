/*
 * Static helpers for packages and APKs: this app's version and channel, installed-package checks,
 * opening URLs in a browser, and downloading then installing an APK. The download path runs
 * openOrDownload, downloadApk, the download manager and ApkDownloadListener, and ends in
 * installApk. Most lookups do not throw to the caller; failures go to ErrorReporter and become
 * fallback values such as 1, null or false. Intents carry FLAG_ACTIVITY_NEW_TASK because they may
 * start from the application context rather than an Activity.
 */
package com.base.movie.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.download.DownloadManager2;
import com.meituan.android.walle.WalleChannelReader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppPackageUtils {

    /**
     * Returns 1 when the context is null, when the lookup gives no info, or when anything throws;
     * only a missing package is reported.
     */
    public static int getVersionCode(Context context) {
        if (context == null) {
            return 1;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    getPackageName(context), 0);
            if (info == null) {
                return 1;
            }
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            ErrorReporter.report((ex));
        } catch (Throwable t) {
        }
        return 1;
    }

    public static String getVersionName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    getPackageName(context), 0);
            if (info == null) {
                return null;
            }
            return info.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            ErrorReporter.report((ex));
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * 获取包名
     */
    public static String getPackageName(Context context) {
        // Without a context, a fixed package name stands in for the context's own.
        if (context == null) {
            return "com.video.newvideo";
        }
        return context.getPackageName();
    }

    public static void installApk(Context context, String filePath) {
        try {
            // An empty path, or a path that is not an existing regular file, returns without
            // starting anything.
            if (StringUtils.isEmpty(filePath)) {
                return;
            }
            File file = new File(filePath);
            if (!file.isFile()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri filePathUri;
            if (Build.VERSION.SDK_INT >= 24) {
                filePathUri = FileProvider.getUriForFile(context, "com.video.newvideo.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                filePathUri = Uri.fromFile(new File(filePath));
            }
            intent.setDataAndType(filePathUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as a path outside the provider's configured roots or no activity
            // to handle the intent, is reported and swallowed.
            ErrorReporter.report((e));
        }
    }

    /**
     * 读取渠道号，没有读到时返回“开发渠道”
     */
    public static String getChannel(Context context) {
        if (context == null) {
            return null;
        }
        // A null or empty result from the channel reader falls back to the fixed label.
        String channel = WalleChannelReader.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            channel = "开发渠道";
        }
        return channel;
    }

    public static boolean isAppInstalled(String packageName) {
        // A missing package throws NameNotFoundException, which is reported and leaves packageInfo
        // null, so the result is false.
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = AppContext.getInstance().getPackageManager();
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter.report((e));
        }

        if (packageInfo != null) {
            return true;
        }
        return false;
    }

    public static void openOrDownload(String noApkRedirectUrl, String apkDownloadUrl) {
        // An empty download URL means there is no APK to fetch, so the redirect URL is opened
        // instead; otherwise the download starts and the redirect URL is unused.
        if (StringUtils.isEmpty(apkDownloadUrl)) {
            openUrl(noApkRedirectUrl);
        } else {
            downloadApk(apkDownloadUrl);
        }
    }

    private static void downloadApk(String apkDownloadUrl) {
        // The toast shows before the download is queued; the file goes to
        // AppConfig.externalCacheDir and a new ApkDownloadListener installs it once ready.
        ToastUtils.showAppToast("为您开始下载");
        DownloadManager2.getInstance().download(AppContext.getInstance(), apkDownloadUrl, AppConfig.externalCacheDir, null, false, null, AppContext.getInstance().getString(R.string.app_main_name), new ApkDownloadListener());
    }

    public static void openUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        try {
            // Browsers are tried in this fixed order and the first installed one is launched by
            // explicit component; if no listed package is present, the system picks a handler.
            // Example: with only the fourth listed package installed, three checks fail and the
            // fourth branch runs.
            if (isAppInstalled("com.uc.browser")) {
                openInUcBrowser(url);
            } else if (isAppInstalled("com.tencent.mtt")) {
                openInQqBrowser(url);
            } else if (isAppInstalled("com.opera.mini.android")) {
                openInOperaBrowser(url);
            } else if (isAppInstalled("com.android.chrome")) {
                openInChrome(url);
            } else if (isAppInstalled("com.google.android.browser")) {
                openInGoogleBrowser(url);
            } else if (isAppInstalled("com.android.browser")) {
                openInAndroidBrowser(url);
            } else {
                openInDefaultBrowser(url);
            }
        } catch (Exception e) {
            // If launching the chosen component throws, for instance because no activity matches
            // that explicit class, the error is reported and the default handler gets the URL.
            ErrorReporter.report((e));
            openInDefaultBrowser(url);
        }
    }

    /**
     * An implicit ACTION_VIEW lets the system choose; with no handler at all, startActivity throws
     * ActivityNotFoundException to the caller.
     */
    public static void openInDefaultBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getInstance().startActivity(intent);
    }

    /**
     * Each openIn method targets a fixed package and activity class without checking that it
     * exists, so startActivity throws if it is absent; openUrl checks installation first and
     * catches that failure.
     */
    public static void openInUcBrowser(String url) {
        Intent intent = new Intent();
        intent.setClassName("com.uc.browser", "com.uc.browser.ActivityUpdate");
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(intent);
    }

    public static void openInChrome(String url) {
        Intent intent = new Intent();
        intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");

        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(intent);
    }

    public static void openInGoogleBrowser(String url) {
        Intent intent = new Intent();
        intent.setClassName("com.google.android.browser",
                "com.google.android.browser.BrowserActivity");

        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(intent);
    }

    public static void openInQqBrowser(String url) {
        Intent qqBrowserIntent = new Intent();
        qqBrowserIntent.setClassName("com.tencent.mtt",
                "com.tencent.mtt.MainActivity");
        qqBrowserIntent.setAction("android.intent.action.VIEW");
        qqBrowserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        qqBrowserIntent.addCategory("android.intent.category.DEFAULT");
        qqBrowserIntent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(qqBrowserIntent);
    }

    public static void openInOperaBrowser(String url) {
        Intent operaBrowserIntent = new Intent();
        operaBrowserIntent.setClassName("com.opera.mini.android",
                "com.opera.mini.android.Browser");
        operaBrowserIntent.setAction("android.intent.action.VIEW");
        operaBrowserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        operaBrowserIntent.addCategory("android.intent.category.DEFAULT");
        operaBrowserIntent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(operaBrowserIntent);
    }

    public static void openInAndroidBrowser(String url) {
        Intent intent = new Intent();
        intent.setClassName("com.android.browser",
                "com.android.browser.BrowserActivity");
        intent.setAction("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse(url));
        AppContext.getInstance().startActivity(intent);
    }

    /**
     * 是否安装了应用
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept, so such a
        // package counts as installed here.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取用户安装应用名称
     *
     * @param includeSystemApp:是否包含系统应用
     */
    public static List<String> getUserAppNames(Context context, boolean includeSystemApp) {
        if (context == null) {
            return null;
        }
        List<String> appNames = new ArrayList<String>();
        try {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packInfos = packageManager
                    .getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
            for (PackageInfo info : packInfos) {
                // With includeSystemApp false, only packages whose FLAG_SYSTEM bit is clear are
                // kept; the list holds display labels, so two apps with the same label give the
                // same string twice.
                if (includeSystemApp
                        || ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0)) {
                    appNames.add(info.applicationInfo.loadLabel(packageManager).toString());
                }
            }
        } catch (Exception e) {
            // A failure during the scan discards the partial list and returns null, so callers
            // must tell null from empty.
            ErrorReporter.report((e));
            return null;
        }
        return appNames;
    }

    public static String getArchivePackageName(Context context, String apkFilePath) {
        final PackageManager pm = context.getPackageManager();
        // Parses the APK file without installing it; a missing or unparsable file gives null info
        // and so a null name.
        PackageInfo info = pm.getPackageArchiveInfo(apkFilePath,
                PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info.packageName;
        }
        return null;
    }

    /**
     * 检测apk包名和本地包名是否一致
     */
    public static boolean isApkPackageValid(String filename) {
    	// The check is on unless the stored flag is set to false; when off, every file passes.
    	if (!AppContext.getBoolean2("sp_key_is_app_package_name_check", true)) {
    		return true;
    	}
    	String apkPackageName = AppPackageUtils.getArchivePackageName(AppContext.getInstance(), filename);
    	// An APK that cannot be parsed gives a null name and is rejected.
    	return "com.video.newvideo".equals(apkPackageName);
    }
    
}
