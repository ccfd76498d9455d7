/*
 * Receives the result of asking for a new download address for fileUrl. On status 0 with a
 * non-empty address, it rewrites the stored record to the new address and loads that record. It
 * then caches the address, moves the download to the front of the queue and attaches a
 * ChannelSwitchCallback under the new address. A non-zero status or a stream error calls
 * onFailure, with a null error, on the listener registered under the old URL, if there is one. A
 * null result or an empty address is ignored without any callback.
 */
package com.base.movie.download;

import android.text.TextUtils;

import com.base.movie.AppContext;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.net.bean.DownResult;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.VideoCacheHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ChannelSwitchSubscriber implements Observer<DownResult> {
    final DownloadManager3 owner;
    final String fileUrl;

    ChannelSwitchSubscriber(DownloadManager3 owner, String fileUrl) {
        super();
        this.owner = owner;
        this.fileUrl = fileUrl;
    }

    @Override
    public void onNext(DownResult result) {
        handleResult(result);
    }

    @Override
    public void onError(Throwable e) {
        // The error is only logged; the listener registered under this file URL, if any, gets
        // onFailure with a null error.
        DownloadManager3.log.info("switchDownChannel    onError=" + e.getMessage());
        DownloadListener2 existedListener = owner.listeners.get(fileUrl);
        if (existedListener != null) {
            existedListener.onFailure(fileUrl, null);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    public void handleResult(DownResult result) {
        if (result == null) {
            return;
        }
        // Any status other than 0 counts as a failure, and the listener is told under the old URL,
        // not the new one.
        if (result.getStatus() != 0) {
            DownloadListener2 existedListener = owner.listeners.get(fileUrl);
            if (existedListener != null) {
                existedListener.onFailure(fileUrl, null);
            }
            return;
        }

        final String fileUri = result.getDownUri();
        if (TextUtils.isEmpty(fileUri)) return;

        // Runs before the lookup on the next line, which searches by the new address fileUri.
        DownLoadHelp.HELP.updateFileUrl(fileUrl, fileUri);

        final DownloadVideoInfo download = DownLoadHelp.HELP.unique(fileUri);
        try {
            // Read at this moment and handed to the callback, which keeps it for the whole
            // download.
            boolean NO_WIFI_DOWN = AppContext.getBoolean2("NO_WIFI_DOWN", false);

            VideoCacheHelper.cacheUrl(AppContext.getInstance(), fileUri);
            DownloadManager3.getInstance().prioritizeDownload(download);
            DownloadManager3.getInstance().addDownloadListener(fileUri,
                    new ChannelSwitchCallback(this, NO_WIFI_DOWN, download));

        } catch (Exception e) {
            // Any exception from caching, reprioritising or registering the listener is reported
            // and swallowed, so the observer never sees it.
            ErrorReporter.report(e);
        }

    }


}
