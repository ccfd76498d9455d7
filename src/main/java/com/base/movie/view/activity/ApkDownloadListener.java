/*
 * Reacts to download events for an APK: on success, or when a ready file is reported, it opens the
 * system installer through AppPackageUtils.installApk, and text messages go to DownloadNotifier
 * with this listener as the source. Start, progress, failure, finish and stop events do nothing.
 */
package com.base.movie.view.activity;

import com.base.movie.AppContext;
import com.base.movie.download.DownloadError;
import com.base.movie.download.DownloadListener2;
import com.base.movie.download.DownloadNotifier;

import java.io.File;

final class ApkDownloadListener implements DownloadListener2 {

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(String url, long curLen, long totalLen) {

    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(String url, String path) {
        AppPackageUtils.installApk(AppContext.getInstance(), path);
    }

    @Override
    public void onMessage(String url, String msg) {
        DownloadNotifier.notifyMessage(this, url, msg);
    }

    @Override
    public void onFailure(String url, DownloadError err) {

    }

    @Override
    public void onFileReady(String url, File file) {
        AppPackageUtils.installApk(AppContext.getInstance(), file.getAbsolutePath());
    }

    @Override
    public void onStop() {

    }

}
