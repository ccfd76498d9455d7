package com.base.movie.view.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Receives the Boolean result of a background job on behalf of an activity. Subclasses handle the
 * result in onSuccess; onToast and onError are hooks that return true when they have handled a
 * message or an error. Subscribe it through observer(), so that a failed job reaches onError.
 */
public abstract class BaseBooleanObserver implements Consumer<Boolean> {
    protected final BaseActivity activity;

    public BaseBooleanObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean result) {
        onSuccess(result);
    }

    /**
     * The Observer of this pair: the result goes to accept; an error closes the activity's loading
     * popup and goes to onError, and is reported when onError leaves it.
     */
    public Observer<Boolean> observer() {
        return new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean result) {
                accept(result);
            }

            @Override
            public void onError(Throwable e) {
                activity.dismissLoading();
                if (!BaseBooleanObserver.this.onError(e)) {
                    ErrorReporter.report(e);
                }
            }

            @Override
            public void onComplete() {
            }
        };
    }

    public abstract void onSuccess(Boolean t);

    public boolean onToast(String msg) {
        return false;
    }

    public boolean onError(Throwable e) {
        return false;
    }
}
