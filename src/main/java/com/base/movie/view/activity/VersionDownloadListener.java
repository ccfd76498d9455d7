/*
 * Reacts to an app update download for MainActivity. The success and failure callbacks post their
 * work to activity.handler, so it runs on that handler's thread. On success it either records an
 * update event and installs the downloaded APK after a validity check, or shows the update window,
 * depending on autoInstall. Most failures cancel the download and reopen the update dialog.
 */
package com.base.movie.view.activity;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.download.DownloadError;
import com.base.movie.download.DownloadListener2;
import com.base.movie.download.DownloadManager2;
import com.base.movie.download.DownloadNotifier;
import com.base.movie.net.bean.VersionInfo;
import com.tencent.stat.StatService;

import java.io.File;
import java.util.Properties;

class VersionDownloadListener implements DownloadListener2 {

    final MainActivity activity;
    final boolean autoInstall;
    final VersionInfo versionInfo;

    VersionDownloadListener(MainActivity activity, boolean autoInstall, VersionInfo versionInfo) {
        this.activity = activity;
        this.autoInstall = autoInstall;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String downloadUrl, String downloadPath) {
        MainActivity.log.info("onSuccess:" + downloadUrl);
        activity.handler.post(() -> {
            if (autoInstall) {
                Properties prop = new Properties();
                prop.put("type", "main");
                StatService.trackCustomKVEvent(AppContext.getInstance(), "app_update", prop);
                // An invalid package is not installed; only an error toast is shown.
                if (AppPackageUtils.isApkPackageValid(downloadPath)) {
                    AppPackageUtils.installApk(activity.activity, downloadPath);
                } else {
                    ToastUtils.showAppToast(activity.getString(R.string.app_down_error));
                }
            } else {
                activity.showUpdateWindow(versionInfo, true);
            }
        });
    }

    @Override
    public void onProgress(String downloadUrl, long downloadLength, long totalLength) {

    }

    @Override
    public void onFailure(String downloadUrl, DownloadError downloadError) {
        activity.handler.post(() -> {
            // Repeat-download and timeout errors are ignored here, leaving the existing download
            // in place; any other error cancels it by its URL and shows the dialog again with the
            // same autoInstall choice.
            if (downloadError.getErrorType() != DownloadError.ErrorType.REPEAT_DOWNLOAD && downloadError.getErrorType() != DownloadError.ErrorType.TIMEOUT_DOWN) {
                DownloadManager2.getInstance().cancel(versionInfo.getDownloadUrl());
                activity.showUpdateDialog(versionInfo, autoInstall);
            }
        });
    }

    @Override
    public void onMessage(String downloadUrl, String message) {
        // Messages are passed on to DownloadNotifier along with this listener.
        DownloadNotifier.notifyMessage(this, downloadUrl, message);
    }

    @Override
    public void onFileReady(String downloadUrl, File file) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onFinish() {

    }
}
