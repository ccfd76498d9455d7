/*
 * Observer of SampleResult values that keeps an AdPresenter reference. Every item goes to
 * handleResult, every error is sent to ErrorReporter.report, and the subscribe and completion
 * calls have no effect.
 */
package com.base.movie.view.activity;

import com.base.movie.net.bean.SampleResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SampleObserverCopy implements Observer<SampleResult> {
    final AdPresenter presenter;

    SampleObserverCopy(AdPresenter presenter) {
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
