/*
 * Mirrors AddVideoDownloadListener for a download whose channel was switched. Each progress tick
 * cancels the download when Wi-Fi is down and no-Wi-Fi downloading was off at creation. Failures
 * are logged with their URL, messages go to DownloadNotifier and the other callbacks do nothing.
 */
package com.base.movie.download;

import com.base.movie.AppContext;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.view.activity.NetworkUtils2;

import java.io.File;

class SwitchChannelDownloadListener implements DownloadListener2 {
    final SwitchChannelObserver outerClass;
    /**
     * Setting captured by SwitchChannelObserver when the listener was built.
     */
    final boolean noWifi;
    final DownloadVideoInfo unique;

    SwitchChannelDownloadListener(SwitchChannelObserver outerClass, boolean noWifi, DownloadVideoInfo unique) {
        this.outerClass = outerClass;
        this.noWifi = noWifi;
        this.unique = unique;
    }

    @Override
    public void onMessage ( String url, String message){
        DownloadNotifier.notifyMessage(this, url, message);
    }

    @Override
    public void onStart () {

    }

    @Override
    public void onFinish () {

    }

    @Override
    public void onFileReady ( String url, File file){

    }

    @Override
    public void onSuccess ( String url, String filePath){

    }

    @Override
    public void onFailure (String url, DownloadError error){
        // Only logs: the error may be null, as SwitchChannelObserver passes null.
        DownloadManager3.log.error("switchDownChannel    onNext(onFailure)=" + url);
    }

    @Override
    public void onStop () {

    }

    @Override
    public void onProgress (String url,long downloadedBytes, long totalBytes){
        // Rechecked on every progress update, not only at start.
        boolean wifiConnected = NetworkUtils2.isWifiConnected(AppContext.getInstance());
        if (!wifiConnected) {
            if (!noWifi) {
                // Unlike the add-path listener, this cancel is not logged.
                DownloadManager3.getInstance().removeDownload(unique);
                return;
            }
        }
    }
}
