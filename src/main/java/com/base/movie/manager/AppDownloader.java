/*
 * Singleton that turns an app link into a download or a web game. requestAppInfo posts to the main
 * thread, shows a "parsing" loader on the current activity and fetches download info on the io
 * scheduler. ParseResultListener then hands the result back to handleAppResult. Type 1 results are
 * saved as an H5 game and opened in WebActivity. Other types go to the system DownloadManager,
 * after a confirm dialog when not on Wi-Fi. Enqueued ids are kept in downloadIds, and
 * CompleteReceiver, registered on the first enqueue, calls checkDownloadStatus on each so the
 * package installer opens on success.
 */
package com.base.movie.manager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.db.bean.H5GameInfo;
import com.base.movie.db.help.H5GameHelp;
import com.base.movie.download.DownloadManager2;
import com.base.movie.net.bean.DownLoadAppResult;
import com.base.movie.view.activity.AppInfoApi;
import com.base.movie.view.activity.BaseActivity;
import com.base.movie.view.activity.DeviceUtils;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.NetworkUtils2;
import com.base.movie.view.activity.ServiceFactory;
import com.base.movie.view.activity.StringUtils;
import com.base.movie.view.activity.ToastUtils;
import com.base.movie.view.activity.WebActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppDownloader {
    /**
     * Created eagerly; the constructor is private, so getInstance is the only way to reach it.
     */
    private static AppDownloader instance = new AppDownloader();

    /**
     * Bound to the main looper, so the posted request setup and the loader calls run on the UI
     * thread whatever thread calls requestAppInfo.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private AppInfoApi parseRequest;
    private BaseActivity activity;
    /**
     * Filled by ParseResultListener, keyed by the app download URL, with the position passed to
     * requestAppInfo as the value.
     */
    Map<String, Integer> pendingPositions = new HashMap<>();
    /**
     * Ids returned by DownloadManager.enqueue. CompleteReceiver walks this list, and
     * checkDownloadStatus removes an id once its download succeeds.
     */
    ArrayList<Long> downloadIds = new ArrayList<>();
    /**
     * Set only in enqueueDownload; checkDownloadStatus and installDownloadedApk dereference it, so
     * they depend on an earlier enqueue.
     */
    private android.app.DownloadManager downloadManager;
    private BroadcastReceiver completeReceiver = new CompleteReceiver(this);
    private boolean receiverRegistered;

    private AppDownloader() {
    }

    public static AppDownloader getInstance() {
        return instance;
    }

    /**
     * Returns -1 for an empty url and 1 otherwise, at once. The real request runs later on the
     * main thread, so 1 only means it was scheduled. activity is replaced before the url check, so
     * even a rejected call changes it.
     */
    public int requestAppInfo(BaseActivity target, String url, int position) {
        activity = target;

        if (TextUtils.isEmpty(url)) return -1;
        handler.post(() -> {
            parseRequest = ServiceFactory.create(AppInfoApi.class);
            // If a loader is already showing, this request is dropped rather than queued, so a
            // second tap during parsing does nothing.
            if (showParsingIfBusy()) return;

            parseRequest.getAppDownload(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ParseResultListener(this, position));
        });
        return 1;
    }

    /**
     * Returns true when the activity's loader is already visible. Otherwise it shows the parsing
     * loader and returns false. With no activity it shows nothing and returns false.
     */
    private boolean showParsingIfBusy() {
        if (activity != null) {
            if (activity.isLoadingShowing()) return true;
            activity.showLoading(activity.getString(R.string.parsing));
        }
        return false;
    }

    final void dismissParsing() {
        if (activity != null) {
            activity.dismissLoading();
        }
    }

    /**
     * Type 1 is a web game: it needs a non-empty html url, stores a game record stamped with the
     * current time through H5GameHelp, then opens WebActivity. Every other type goes on to
     * downloadApp.
     */
    void handleAppResult(DownLoadAppResult result, int position) {
        if (activity == null) return;
        if (result == null) return;

        if (result.getType() == 1) {
            String htmlUrl = result.getHtmlurl();
            if (StringUtils.isEmpty(htmlUrl)) {
                return;
            }
            H5GameInfo game = new H5GameInfo();
            game.setName(result.getAppall().getAppname());
            game.setPicUri(result.getAppall().getAppicon());
            game.setDownUri(htmlUrl);
            game.setTime(System.currentTimeMillis());

            H5GameHelp.HELP.add(game);
            WebActivity.start(AppContext.getInstance(), htmlUrl, true);
            return;
        }

        final DownLoadAppResult.AppallResult appall = result.getAppall();
        // Off Wi-Fi, a non-cancelable dialog asks first. The wifi_text button closes it and
        // downloads; the set_text button only closes it.
        if (!NetworkUtils2.isWifiConnected(activity)) {
            final AlertDialog alertDialog = new AlertDialog.Builder(activity, android.support.v7.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setCancelable(false)
                    .create();
            // Shown before the custom layout is put on its window, because AlertDialog installs
            // its own content when first shown and would replace a view set earlier.
            alertDialog.show();

            View viewtoast = LayoutInflater.from(activity).inflate(R.layout.net_toast_layout, null);
            TextView wifiText = viewtoast.findViewById(R.id.wifi_text);
            TextView netToastText = viewtoast.findViewById(R.id.net_toast_text);
            TextView setText = viewtoast.findViewById(R.id.set_text);
            wifiText.setText("土豪直接玩");
            setText.setText("有wifi再下载");
            netToastText.setText("温馨提示:游戏准备下载,请确认当前网络环境,以免流量超额");

            wifiText.findViewById(R.id.wifi_text).setOnClickListener(view -> {
                alertDialog.dismiss();
                downloadApp(appall, position);
            });

            setText.findViewById(R.id.set_text).setOnClickListener(view -> {
                alertDialog.dismiss();
            });

            alertDialog.getWindow().setContentView(viewtoast);
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent);
            params.gravity = Gravity.CENTER;//对话框显示的位置
            params.width = DeviceUtils.dp2px(activity, 300);
            // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the height follows the layout
            // while the width is fixed at 300dp converted to pixels.
            params.height = -2;
            alertDialog.getWindow().setAttributes(params);
        } else {
            downloadApp(appall, position);
        }
    }

    /**
     * Ignores a null result or one with no app url. If DownloadManager2 already reports this url
     * as downloading, it only shows a toast. Otherwise it enqueues and toasts; if enqueue throws,
     * the error is reported and no toast appears.
     */
    private void downloadApp(DownLoadAppResult.AppallResult appResult, int position) {
        if (appResult == null || StringUtils.isEmpty(appResult.getAppurl())) {
            return;
        }

        if (DownloadManager2.getInstance().isDownloading(appResult.getAppurl())) {
            ToastUtils.showAppToast("「" + appResult.getAppname() + "」正在下载中,记得安装哦");
        } else {
            try {
                enqueueDownload(appResult.getAppurl(), appResult);
                ToastUtils.showAppToast("「" + appResult.getAppname() + "」开始下载了,记得安装哦");
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }

    /**
     * The request hides nothing: its notification is visible, roaming is not allowed, and title
     * and description fall back to fixed texts when appall or the field is null. The file name is
     * the app name with slashes and backslashes turned into underscores, so "A/B" becomes "A_B"
     * and cannot create subfolders.
     */
    public void enqueueDownload(String url, DownLoadAppResult.AppallResult appall) {
        TextUtils.isEmpty(url);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(appall != null && appall.getAppname() != null ? appall.getAppname() : "游戏");
        request.setDescription(appall != null && appall.getAppcontent() != null ? appall.getAppcontent() : "快来玩吧");
        request.setVisibleInDownloadsUi(true);
        String fileName = appall != null && !TextUtils.isEmpty(appall.getAppname()) ? appall.getAppname() : "游戏";
        request.setDestinationInExternalPublicDir(AppConfig.externalCacheDir, fileName.replaceAll("[/\\\\]", "_"));
        downloadManager = (DownloadManager) AppContext.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        // When the download service is missing, 0 is recorded in place of a real id.
        downloadIds.add(downloadManager != null ? downloadManager.enqueue(request) : 0);
        // Registered on the application context on the first enqueue only. Later downloads reuse
        // it, and each completion broadcast rechecks every id in downloadIds.
        if (!receiverRegistered) {
            AppContext.getInstance().registerReceiver(
                    completeReceiver,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            );
            receiverRegistered = true;
        }
    }

    void checkDownloadStatus(Context context, long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    break;
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    if (Build.VERSION.SDK_INT > 23) {
                        installDownloadedApk(context, downloadId);
                    } else {
                        String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        installFromUri(Uri.parse("file://" + uriString), context);
                    }
                    if (downloadIds != null) {
                        // The long argument boxes to Long, so this is remove(Object) and removes
                        // by value, not by index.
                        downloadIds.remove(downloadId);
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    break;
            }
        }
        // Closed whether or not a row was found.
        c.close();


    }

    /**
     * Does nothing when DownloadManager has no uri for the id. The read-permission flag lets the
     * installer open the content uri.
     */
    private void installDownloadedApk(Context context, long downloadId) {

        Uri downloadFileUri = downloadManager.getUriForDownloadedFile(downloadId);
        if (null != downloadFileUri) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT > 23) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(intent);
        }
    }

    private void installFromUri(Uri fileUri, Context context) {
        Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(fileUri, "application/vnd.android.package-archive");
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);
    }
}
