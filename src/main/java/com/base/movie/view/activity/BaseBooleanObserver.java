package com.base.movie.view.activity;

import io.reactivex.functions.Consumer;

/**
 * Receives the Boolean result of a background job on behalf of an activity. Subclasses handle the
 * result in onSuccess; onToast and onError are hooks that return true when they have handled a
 * message or an error.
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

    public abstract void onSuccess(Boolean t);

    public boolean onToast(String msg) {
        return false;
    }

    public boolean onError(Throwable e) {
        return false;
    }
}
