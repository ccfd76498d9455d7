/*
 * Handles the server reply to removing the current video from the watch list in MovieFullActivity.
 * Only code 1 removes the local entry, keyed by the activity's videoId converted to a string. Any
 * other code, or a stream error, shows a failure toast and keeps local data unchanged.
 */
package com.base.movie.view.activity;

import com.base.movie.db.help.HVideoHelp;
import com.base.movie.net.bean.SampleResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeleteSubjectObserver implements Observer {
    final MovieFullActivity activity;

    DeleteSubjectObserver(MovieFullActivity movieFullActivity) {
        this.activity = movieFullActivity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showAppToast("看单删除失败");
    }

    @Override
    public void onNext(Object obj) {
        handleDeleteResult((SampleResult) obj);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public void handleDeleteResult(SampleResult sampleResult) {
        if (sampleResult.getCode() == 1) {
            HVideoHelp.HELP.deleteSjVideo(activity.videoId + "");
            ToastUtils.showAppToast("已删除看单");
            return;
        }
        ToastUtils.showAppToast("看单删除失败");
    }
}
