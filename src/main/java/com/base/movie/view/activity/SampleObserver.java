/*
 * Observer of SampleResult values that holds an AdPresenter. Each item is passed to handleResult
 * and each error to ErrorReporter.report, while subscribe and completion do nothing.
 */
package com.base.movie.view.activity;

import com.base.movie.net.bean.SampleResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SampleObserver implements Observer<SampleResult> {
    final AdPresenter presenter;

    SampleObserver(AdPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(SampleResult sampleResult) {
        handleResult(sampleResult);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {

    }

    public void handleResult(SampleResult result) {

    }
}
