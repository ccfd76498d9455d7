/*
 * Watches a download that was moved to a new address and stops it as soon as Wi-Fi is lost, unless
 * downloading without Wi-Fi is allowed. It also logs failures and forwards messages to the
 * notifier; its other callbacks do nothing.
 */
package com.base.movie.download;

import com.base.movie.AppContext;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.view.activity.NetworkUtils2;

import java.io.File;

class ChannelSwitchCallback implements DownloadListener2 {
    final ChannelSwitchSubscriber parent;
    /**
     * Read once when the listener is built, so a later change to the setting does not affect this
     * download.
     */
    final boolean NO_WIFI_DOWN;
    final DownloadVideoInfo download;

    ChannelSwitchCallback(ChannelSwitchSubscriber parent, boolean NO_WIFI_DOWN, DownloadVideoInfo download) {
        this.parent = parent;
        this.NO_WIFI_DOWN = NO_WIFI_DOWN;
        this.download = download;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(String url, long downloadedSize, long size) {
        // stop when not on wifi and downloading without wifi is not allowed
        if (!NetworkUtils2.isWifiConnected(AppContext.getInstance()) && !NO_WIFI_DOWN) {
            // The check runs on every progress report, so the download stops at the first report
            // after Wi-Fi drops.
            DownloadManager3.getInstance().stopDownload(download);
        }
    }

    @Override
    public void onFailure(String name, DownloadError downloadError) {
        // Only logs the failure; nothing is retried and no state changes here.
        DownloadManager3.log.info("switchDownChannel    onNext(onFailure)=" + name + "     " + downloadError.getMessage());
    }

    @Override
    public void onMessage(String url, String msg) {
        // Passes this listener itself along with the URL and the message.
        DownloadNotifier.notifyMessage(this, url, msg);
    }

    @Override
    public void onSuccess(String url, String savePath) {
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFileReady(String url, File file) {

    }

    @Override
    public void onStop() {

    }
}
