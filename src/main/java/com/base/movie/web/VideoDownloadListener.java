/*
 * Watches a video download started for JsBridge and cancels it when the device loses its
 * connection. Each progress callback checks connectivity through owner.activity. When the device
 * is offline and the download is not silent, the videoInfo entry is removed from the download
 * manager. Messages are forwarded to the notifier with this listener as the source.
 */
package com.base.movie.web;

import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.download.DownloadError;
import com.base.movie.download.DownloadListener2;
import com.base.movie.download.DownloadManager3;
import com.base.movie.download.DownloadNotifier;
import com.base.movie.view.activity.NetworkUtils2;

import java.io.File;

class VideoDownloadListener implements DownloadListener2{
    final boolean silent;
    final DownloadVideoInfo videoInfo;
      final JsBridge owner;
    VideoDownloadListener(JsBridge owner,boolean silent, DownloadVideoInfo videoInfo) {
        this.owner=owner;
        this.silent = silent;
        this.videoInfo = videoInfo;
    }

    @Override
    public void onProgress(String filename, long progress, long max) {
        // Silent downloads continue while offline; only non-silent ones are removed when a
        // progress event arrives without a connection.
        if (!NetworkUtils2.isConnected(owner.activity) && !silent) {
            DownloadManager3.getInstance().removeDownload(videoInfo);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(String filename, DownloadError error) {

    }

    @Override
    public void onFileReady(String filename, File file) {

    }

    @Override
    public void onSuccess(String filename, String result) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onMessage(String filename, String msg) {
        DownloadNotifier.notifyMessage(this,filename,msg);
    }

    @Override
    public void onFinish() {

    }
}
