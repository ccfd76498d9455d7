/*
 * Watches one video download and cancels it when progress arrives while Wi-Fi is down and
 * downloading without Wi-Fi was not allowed at creation. Messages go to DownloadNotifier, and
 * every other callback is left empty.
 */
package com.base.movie.download;

import com.base.movie.AppContext;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.view.activity.NetworkUtils2;

import java.io.File;

class AddVideoDownloadListener implements DownloadListener2 {
    final AddVideoObserver outerClass;
    /**
     * Snapshot of the NO_WIFI_DOWN setting taken by AddVideoObserver, so later setting changes do
     * not reach this listener.
     */
    final boolean noWifi;
    final DownloadVideoInfo unique;

    AddVideoDownloadListener(AddVideoObserver outerClass,boolean noWifi,DownloadVideoInfo unique) {
        this.outerClass = outerClass;
        this.noWifi = noWifi;
        this.unique = unique;
    }

    @Override
    public void onMessage(String url, String message) {
        DownloadNotifier.notifyMessage(this, url, message);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFileReady(String url, File file) {

    }

    @Override
    public void onSuccess(String url, String filePath) {

    }

    @Override
    public void onFailure(String url, DownloadError error) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onProgress(String url, long downloadedBytes, long totalBytes) {
        // Connectivity is polled again on every progress tick, so losing Wi-Fi mid-download stops
        // it at the next tick.
        boolean wifiConnected = NetworkUtils2.isWifiConnected(AppContext.getInstance());
        if (!wifiConnected) {
            if (!noWifi)//触发暂停
            {
                DownloadManager3.log.debug("触发非wif暂停下载：downLoadVideo ");
                // Removal uses the stored record, not the url argument.
                DownloadManager3.getInstance().removeDownload(unique);
                return;
            }
        }
    }
}
