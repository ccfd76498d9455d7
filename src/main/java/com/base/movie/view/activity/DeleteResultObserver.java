/*
 * Handles the server reply to deleting items in MenuActivity. The loading dialog is dismissed
 * first on every outcome, error included, so none of them leaves it on screen. Code 1 calls
 * onDeleteSucceeded and shows a success toast; any other code shows the server's own message when
 * present, falling back to a generic failure toast.
 */
package com.base.movie.view.activity;

import com.base.movie.net.bean.SampleResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeleteResultObserver implements Observer {
    final MenuActivity activity;

    DeleteResultObserver(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        ToastUtils.showAppToast("删除失败");
    }

    @Override
    public void onNext(Object obj) {
        handleDeleteResult((SampleResult) obj);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public void handleDeleteResult(SampleResult sampleResult) {
        activity.dismissLoading();
        if (sampleResult.getCode() == 1) {
            activity.onDeleteSucceeded();
            ToastUtils.showAppToast("删除成功");
        } else if (sampleResult.getMsg() != null) {
            ToastUtils.showAppToast(sampleResult.getMsg());
        } else {
            ToastUtils.showAppToast("删除失败");
        }
    }
}
