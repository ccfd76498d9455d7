/*
 * Turns a MovieResult into a download record, stores it, moves it to the front of the queue and
 * attaches a Wi-Fi-watching listener under its file URL, then posts a refresh DownEvent. Whether
 * the stream ends in error or completes, scheduleDownloads is called on the manager afterwards.
 */
package com.base.movie.download;

import com.base.movie.AppContext;
import com.base.movie.db.bean.DownloadVideoInfo;
import com.base.movie.db.help.DownLoadHelp;
import com.base.movie.net.bean.MovieResult;
import com.base.movie.net.bean.event.DownEvent;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AddVideoObserver implements Observer {
    final DownloadManager3 outerClass;

    AddVideoObserver(DownloadManager3 outerClass) {
        this.outerClass = outerClass;
    }
    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object o) {
        // Unchecked cast: an emission that is not a MovieResult throws ClassCastException here.
        MovieResult result = (MovieResult) o;
        saveVideoInfo(result);
    }

    public void saveVideoInfo(MovieResult result) {
        DownloadVideoInfo unique = outerClass.buildDownloadInfo(result);
        // A null record means the result could not be built into a download, so nothing is stored
        // and only a toast is posted through mainHandler.
        if(unique==null){
            outerClass.mainHandler.post(() -> ToastUtils.showAppToast("资源失效"));
            return;
        }
        DownloadManager3.log.debug("addDownVideoInfo  merge" +unique.getIndex());
        // The record is saved before moveToFront and before a listener is attached under its file
        // URL.
        DownLoadHelp.HELP.add(unique);
        outerClass.moveToFront(unique);
        // Read once here and frozen into the listener, defaulting to false when unset.
        boolean noWifi = AppContext.getBoolean2("NO_WIFI_DOWN", false);
        DownloadManager3.getInstance().addDownloadListenerIfAbsent(unique.getFileUrl(),new AddVideoDownloadListener(this,noWifi,unique));
        // isRefresh tells subscribers to reload their download lists.
        DownEvent downEvent = new DownEvent();
        downEvent.isRefresh=true;
        EventBus.getDefault().post(downEvent);
    }
    @Override
    public void onError(Throwable throwable) {
        DownloadManager3.log.debug("addDownVideoInfo  onError");
        // Scheduling still runs after a failure, so other queued downloads keep going.
        outerClass.scheduleDownloads();
        ErrorReporter.report(throwable);

    }

    @Override
    public void onComplete() {
        DownloadManager3.log.debug("addDownVideoInfo  onComplete");
        outerClass.scheduleDownloads();

    }
}
