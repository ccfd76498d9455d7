/*
 * Receives download callbacks for one row of DownloadingActivity's list and mirrors them in that
 * row's VideoHolder. Each UI change is posted to the activity's handler instead of running inside
 * the callback itself. Progress and message updates apply only when the callback url matches,
 * ignoring case, the file url of the holder's downloadInfo. Success, file-ready and the three
 * state callbacks rebuild the adapter from DownLoadHelp.HELP.loadLoadingAll().
 */
package com.base.movie.view.activity;

import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.download.DownloadError;
import com.base.movie.download.DownloadListener2;

import java.io.File;
import java.util.List;

class DownloadProgressListener2 implements DownloadListener2 {
    final DownloadingActivity.VideoHolder holder;

    /**
     * Row index captured when the listener is created. It is read only by the log lines in onStart
     * and onStop.
     */
    final int position;

    DownloadProgressListener2(DownloadingActivity.VideoHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onProgress(String url, long current, long total) {
        // With a null url there is nothing to match against the holder's file, so the update is
        // dropped before anything is posted.
        if (url == null) {
            return;
        }
        holder.activity.handler.post(() -> {
            DownloadingActivity.log.debug("DownloadListener -> onLoading:url=" + url + "   current=" + current + "   count=" + total);
            if (url.equalsIgnoreCase(holder.downloadInfo.getFileUrl())) {
                if (holder.downloadInfo.getHls()) {
                    // Example: current 250 and total 1000 give 0.25 × 100 = 25. The float cast
                    // avoids integer division, which would give 0 for any partial download. A
                    // total of 0 makes the quotient NaN or Infinity, and the int cast turns that
                    // into 0 or Integer.MAX_VALUE. HLS and plain downloads compute the same value.
                    holder.progressBar.setProgress((int) (((float) current / total) * 100));
                } else {
                    holder.progressBar.setProgress((int) (((float) current / total) * 100));
                }
            }
        });
    }

    @Override
    public void onMessage(String message, String url) {
        holder.activity.handler.post(() -> {
            // Needs a non-null url, because equalsIgnoreCase is called on it directly.
            if (url.equalsIgnoreCase(holder.downloadInfo.getFileUrl())) {
                holder.setState(false, message);
            }
        });
    }

    @Override
    public void onSuccess(String url, String path) {
        DownloadingActivity.log.debug("DownloadListener -> onSuccess:url=" + url
                + "   path=" + path);
        holder.activity.handler.post(() -> {

            // Replaces the adapter's whole list rather than updating this row alone.
            holder.activity.downloadAdapter.setDataList(DownLoadHelp.HELP.loadLoadingAll());
        });
    }

    @Override
    public void onFailure(String url, DownloadError error) {
        DownloadingActivity.log.debug("DownloadListener -> onFailure:url=" + url
                + "   error=" + error);
        holder.activity.handler.post(() -> {
            // A null error, or any type other than network or free space, falls through to the
            // last text, which says the video resource is no longer valid.
            if (error != null
                    && error.getErrorType() == DownloadError.ErrorType.NETWORK_ERROR) {
                holder.setState(true, "网络异常");
            } else if (error != null
                    && error.getErrorType() == DownloadError.ErrorType.FREESPACE_LACK) {
                holder.setState(true, "存储空间不足");
            } else {
                holder.setState(true, "该影片资源已失效，请观看其他影片");
            }
        });
    }

    @Override
    public void onFileReady(String url, File destFile) {
        DownloadingActivity.log.debug("DownloadListener -> onFileExist:url=" + url
                + "   File=" + destFile);
        holder.activity.handler.post(() -> {
            holder.activity.downloadAdapter.setDataList(DownLoadHelp.HELP.loadLoadingAll());
        });
    }

    @Override
    public void onStart() {
        // Despite the method name, this path logs "onPause" and sets the paused label (已暂停) with a
        // true state.
        DownloadingActivity.log.debug(" onPause= " + position);
        holder.activity.handler.post(() -> {
            holder.setState(true, "已暂停");
            holder.activity.downloadAdapter.setDataList(DownLoadHelp.HELP.loadLoadingAll());
        });
    }

    @Override
    public void onStop() {
        int position1 = position;
        holder.activity.handler.post(() -> {
            holder.setState(false, "等待缓存...");
            List<DownloadVideoInfo> list = DownLoadHelp.HELP.loadLoadingAll();
            holder.activity.downloadAdapter.setDataList(list);
            StringBuilder s = new StringBuilder();
            // Joins every item's download state with no separator. The result feeds the debug line
            // only.
            for (DownloadVideoInfo downloadVideoInfo : list) {
                s.append(downloadVideoInfo.getDownloadState()).append("");
            }
            DownloadingActivity.log.debug("onPrepare=" + position1 + "   " + s);
        });
    }

    @Override
    public void onFinish() {
        holder.activity.handler.post(() -> {
            // Shows the caching-in-progress label (正在缓存) and reloads the list.
            holder.setState(false, "正在缓存");
            holder.activity.downloadAdapter.setDataList(DownLoadHelp.HELP.loadLoadingAll());
        });
    }


}
