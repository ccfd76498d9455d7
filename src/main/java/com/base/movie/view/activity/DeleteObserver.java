/*
 * Observer for a delete run from CacheOfflineActivity that ignores subscription and emitted items.
 * On error it shows a failure toast, hides loading and reports the error; on completion it removes
 * the deleted rows and resets the selection.
 */
package com.base.movie.view.activity;

import android.graphics.Color;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeleteObserver implements Observer<Object> {
    final CacheOfflineActivity activity;

    DeleteObserver(CacheOfflineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object aBoolean) {

    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showAppToast("删除失败");
        activity.dismissLoading();
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {
        ToastUtils.showAppToast("删除成功");
        activity.dismissLoading();
        // The rows are removed using selectedVideos, so this must run before the list is cleared
        // below; the delete button is then disabled and greyed because nothing stays selected.
        activity.adapter.removeVideos(activity.selectedVideos);
        activity.adapter.notifyDataSetChanged();
        activity.mDeleteBtn.setEnabled(false);
        activity.mDeleteBtn.setTextColor(Color.GRAY);
        activity.selectedVideos.clear();
        activity.loadCacheList();
    }
}
