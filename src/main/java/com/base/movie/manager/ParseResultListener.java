/*
 * RxJava observer that returns the app info result to AppDownloader. It records the position,
 * dismisses the loader and passes the result on. On error it dismisses the loader and reports the
 * throwable.
 */
package com.base.movie.manager;

import com.base.movie.net.bean.DownLoadAppResult;
import com.base.movie.view.activity.ErrorReporter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Raw Observer, so onNext receives Object and casts it to DownLoadAppResult.
 */
class ParseResultListener implements Observer {

    final AppDownloader manager;
    final int position;

    ParseResultListener(AppDownloader downloadManagerPro, int position) {
        this.manager = downloadManagerPro;
        this.position = position;
    }

    @Override
    public void onNext(Object obj) {
        onParsed((DownLoadAppResult) obj);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    public void onParsed(DownLoadAppResult result) {
        // The position is recorded under the app download URL before the loader is dismissed and
        // the result handled.
        manager.pendingPositions.put(result.getAppall().getAppurl(), position);
        manager.dismissParsing();
        manager.handleAppResult(result, position);
    }


    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        manager.dismissParsing();
        ErrorReporter.report(e);
    }

}
