package com.base.movie.view.activity;

import com.base.movie.AppContext;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Stores the operator code that the server returns for the device's public IP. Requests read it
 * as sp_key_ip_typepro (5002 until it is stored).
 */
class StringQueryObserver implements Observer<Object> {
    final StattActivity activity;

    StringQueryObserver(StattActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object value) {
        try {
            AppContext.putInt("sp_key_ip_typepro", Integer.parseInt(String.valueOf(value).trim()));
        } catch (NumberFormatException e) {
            ErrorReporter.report(e);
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
