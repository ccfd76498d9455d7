package com.base.movie.view.activity;

import com.base.movie.net.bean.TaoBaoActivityResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the activity url from the server as the url the activity icon opens first. A failed
 * request leaves it empty, and the icon then opens the configured or the default url.
 */
class ApiObserver implements Observer<TaoBaoActivityResult> {
    final VideoDetailActivity activity;

    ApiObserver(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(TaoBaoActivityResult result) {
        if (result != null) {
            activity.activityUrl = result.getUrl();
        }
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {
    }
}
