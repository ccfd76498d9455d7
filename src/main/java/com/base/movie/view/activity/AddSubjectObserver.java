/*
 * Handles the server's reply to adding a video to the watch list from MovieFullActivity. A reply
 * with code 1 stores the bean locally through HVideoHelp and shows a success toast. Any other
 * code, and any stream error, shows the same failure toast and leaves local data untouched, so the
 * local list only changes after the server confirms.
 */
package com.base.movie.view.activity;

import com.base.movie.db.help.HVideoHelp;
import com.base.movie.net.bean.SampleResult;
import com.base.movie.net.bean.SubVBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AddSubjectObserver implements Observer {
    final MovieFullActivity activity;
    final SubVBean bean;

    AddSubjectObserver(MovieFullActivity movieFullActivity, SubVBean subVBean) {
        this.activity = movieFullActivity;
        this.bean = subVBean;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showAppToast("加入看单失败");
    }

    @Override
    public void onNext(Object obj) {
        handleAddResult((SampleResult) obj);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public void handleAddResult(SampleResult sampleResult) {
        if (sampleResult.getCode() == 1) {
            HVideoHelp.HELP.addSjVideo(this.bean);
            ToastUtils.showAppToast("已加入看单");
            return;
        }
        ToastUtils.showAppToast("加入看单失败");
    }
}
