/*
 * Drives MainActivity's update dialog while the new app package downloads. Progress is turned into
 * a percentage on the dialog's bar. Success sets the bar to 100 and, on the activity handler,
 * either installs the file or reopens the update dialog. Failure cancels the download and shows a
 * toast, except for repeated-download errors. Start, stop, finish and file-ready events do
 * nothing, and messages are forwarded to DownloadNotifier.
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
import java.text.DecimalFormat;
import java.util.Properties;

class UpdateDownloadListener implements DownloadListener2 {
    final MainActivity activity;
    final DecimalFormat format;
    /**
     * When true, a finished file is tracked, checked and installed; when false, the update dialog
     * is shown again with its second argument set to true.
     */
    final boolean installAfterDownload;
    final VersionInfo versionInfo;

    UpdateDownloadListener(MainActivity mainActivity, DecimalFormat displayNumberFormat, boolean installAfterDownload, VersionInfo version) {
        this.activity = mainActivity;
        this.format = displayNumberFormat;
        this.installAfterDownload = installAfterDownload;
        this.versionInfo = version;
    }

    /**
     * 下载进度
     */
    @Override
    public void onProgress(String path, long progress, long total) {
        // Percentage of bytes received: for example, 512 of 2048 gives 25.0.
        float pro = (float) progress / total * 100;
        // The dialog and its bar are checked before posting, and the posted task checks the bar
        // again when it runs on the UI thread.
        if (activity.dialogUpdateWindow == null || activity.dialogUpdateWindow.mUpdateProgress == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (activity.dialogUpdateWindow.mUpdateProgress != null) {
                // Formatting and then parsing back limits the value to the digits the supplied
                // DecimalFormat allows; for example, 33.3333 becomes 33.3 with a one-decimal
                // pattern.
                activity.dialogUpdateWindow.mUpdateProgress.setProgress(Float.parseFloat(format.format(pro)));
            }
        });
    }

    /**
     * 文件下载成功
     */
    @Override
    public void onSuccess(String path, String filePath) {

        activity.handler.post(() -> {
            if (installAfterDownload) {
                Properties properties = new Properties();
                properties.put("type", "main");
                StatService.trackCustomKVEvent(AppContext.getInstance(), "app_update", properties);
                if (AppPackageUtils.isApkPackageValid(filePath)) {
                    AppPackageUtils.installApk(activity.getBaseContext(), filePath);
                } else {
                    ToastUtils.showAppToast(activity.getString(R.string.app_down_error));
                }
            } else {
                activity.showUpdateDialog(versionInfo, true);
            }
        });
        if (activity.dialogUpdateWindow != null && !activity.isFinishing()) {
            if (activity.dialogUpdateWindow.mUpdateProgress != null) {
                activity.dialogUpdateWindow.mUpdateProgress.setProgress(100.0F);
            }
        }
    }

    /**
     * 文件下载失败
     */
    @Override
    public void onFailure(String path, DownloadError error) {
        activity.handler.post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            // A repeated-download error is ignored and the running download is left alone; any
            // other error cancels the download by its URL.
            if (error.getErrorType() != DownloadError.ErrorType.REPEAT_DOWNLOAD) {
                DownloadManager2.getInstance().cancel(versionInfo.getDownloadUrl());
                ToastUtils.showToast(AppContext.getInstance(), activity.getString(R.string.setting_update_failure));
            }
        });
    }

    /**
     * 本地文件就绪
     */
    @Override
    public void onFileReady(String path, File file) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onMessage(String url, String message) {
        DownloadNotifier.notifyMessage(this, url, message);
    }

}
