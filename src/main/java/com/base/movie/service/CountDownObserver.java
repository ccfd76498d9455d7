/*
 * RxJava observer that destroys its VideoPasteADCountDownService as soon as the first item
 * arrives, while ignoring completion and errors.
 */
package com.base.movie.service;

import io.reactivex.observers.DisposableObserver;

class CountDownObserver extends DisposableObserver<Object> {
    final VideoPasteADCountDownService service;

    CountDownObserver(VideoPasteADCountDownService service) {
        this.service = service;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        // Called on the main thread, because the service observes on
        // AndroidSchedulers.mainThread().
        service.onDestroy();
    }
}
