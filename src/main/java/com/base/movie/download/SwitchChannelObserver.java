/*
 * Handles the reply to a channel switch for one download. On a good reply it picks a new URL from
 * the result, moves the stored record from the old URL to the new one, reloads it, prioritizes it,
 * attaches a Wi-Fi-watching listener under the new URL and posts a refresh event. A stream error
 * or a non-zero status is reported as onFailure, with a null error, to whatever listener sits
 * under the old URL. Completion does nothing.
 */
package com.base.movie.download;

import android.text.TextUtils;

import com.base.movie.AppContext;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.net.bean.event.DownEvent;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.VideoQualitySelector;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * fileUrl is both the key into listeners and the DownLoadHelp record key. Channel is used only in
 * log lines.
 */
class SwitchChannelObserver implements Observer {
    final int channel;
    final String fileUrl;
    final DownloadManager3 outerClass;

    SwitchChannelObserver(DownloadManager3 outerClass, int channel, String fileUrl) {
        this.outerClass = outerClass;
        this.channel = channel;
        this.fileUrl = fileUrl;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object o) {
        MovieResult result = (MovieResult) o;
        switchChannelResult(result);

    }

    @Override
    public void onError(Throwable throwable) {
        DownloadManager3.log.error("switchDownChannel    onError=" + throwable.getMessage() + "    channel=" + channel);
        // No listener under the old URL means the failure is only logged.
        DownloadListener2 downloadListener = outerClass.listeners.get(fileUrl);
        if (downloadListener != null) {
            downloadListener.onFailure(fileUrl, null);
        }

    }

    public void switchChannelResult(MovieResult result) {
        // A null result returns quietly, with no failure reported.
        if (result == null) return;
        // Only status 0 counts as success; any other value, for example 1, takes the failure path.
        if (result.getStatus() != 0) {
            DownloadManager3.log.error("switchDownChannel    onNext  error=链接失效" + "    channel=" + channel + "  code=" + result.getStatus());
            DownloadListener2 downloadListener = outerClass.listeners.get(fileUrl);
            if (downloadListener != null) {
                downloadListener.onFailure(fileUrl, null);
            }
            return;
        }
        DownloadManager3.log.error("switchDownChannel    onNext=" + result.getMsg().getId());
        // The URL comes from the quality choice made by VideoQualitySelector on the result's
        // message.
        String newFileUrl = VideoQualitySelector.selectMovieInfo(result.getMsg()).getUrl();
        // An empty URL leaves the record under the old URL and reports no failure.
        if (TextUtils.isEmpty(newFileUrl)) return;
        // Must run before the lookup below, which searches by newFileUrl and would not find the
        // record under its old key.
        DownLoadHelp.HELP.updateFileUrl(fileUrl, newFileUrl);
        DownloadVideoInfo unique = DownLoadHelp.HELP.unique(newFileUrl);
        try {
            // Captured now and kept by the new listener.
            boolean noWifi = AppContext.getBoolean2("NO_WIFI_DOWN", false);
            DownloadManager3.getInstance().prioritizeDownload(unique);
            // addDownloadListener is used here, not the if-absent variant, and it is keyed by the
            // new URL rather than fileUrl.
            DownloadManager3.getInstance().addDownloadListener(newFileUrl, new SwitchChannelDownloadListener(this, noWifi, unique));
            DownEvent downEvent = new DownEvent();
            downEvent.isRefresh = true;
            EventBus.getDefault().post(downEvent);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public void onComplete() {

    }
}
