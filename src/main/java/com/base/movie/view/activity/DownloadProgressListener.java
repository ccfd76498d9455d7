/*
 * Download listener tied to one video row. It moves the holder's progress bar as progress arrives,
 * makes the holder's activity reload the cache list on success, and passes messages to
 * DownloadNotifier; start, stop, finish, failure and file-ready events are ignored.
 */
package com.base.movie.view.activity;

import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.download.DownloadError;
import com.base.movie.download.DownloadListener2;
import com.base.movie.download.DownloadNotifier;

import java.io.File;

class DownloadProgressListener implements DownloadListener2 {
    final CacheOfflineActivity.VideoHolder holder;
    final DownloadVideoInfo info;

    DownloadProgressListener(CacheOfflineActivity.VideoHolder holder, DownloadVideoInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(final String url, final long current, final long total) {
        // For HLS downloads, current is written to the bar unchanged, so it is taken to already be
        // on the bar's scale; other downloads turn the fraction into a percentage, so 250 of 1000
        // gives 0.25 and then 25.
        if (info.isHls()) {
            holder.mBar.setProgress((int) current);
        } else {
            // If total is 0, the float division gives NaN or infinity, which the int cast turns
            // into 0 or Integer.MAX_VALUE.
            final float progress = (float) current / total;
            holder.mBar.setProgress((int) (progress * 100));
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(final String url, final DownloadError errorCode) {
    }

    @Override
    public void onSuccess(final String url, final String currentFilePath) {
        // The reload goes through runOnUiThread, so the list refresh runs on the main thread
        // whichever thread reports success.
        holder.activity.runOnUiThread(() -> {
            holder.activity.loadCacheList();
        });
    }

    @Override
    public void onFileReady(final String url, File file) {
    }

    @Override
    public void onMessage(final String url, final String message) {
        DownloadNotifier.notifyMessage(this, url, message);
    }
}
