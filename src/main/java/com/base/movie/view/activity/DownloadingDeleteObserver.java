/*
 * Observes a delete of selected downloads for DownloadingActivity. On error it shows a failure
 * toast, hides loading and reports the error. On completion it drops the selected items from the
 * adapter, disables and greys the delete button, clears the selection, shows a success toast,
 * hides loading and then calls refreshList.
 */
package com.base.movie.view.activity;

import android.graphics.Color;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DownloadingDeleteObserver implements Observer<Object> {
  final DownloadingActivity activity;

  DownloadingDeleteObserver(DownloadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(Object value) {
  }

  @Override
  public void onError(Throwable e) {
    ToastUtils.showAppToast("删除失败");
    activity.dismissLoading();
    ErrorReporter.report(e);
  }

  @Override
  public void onComplete() {
    // Must run before selectedItems is cleared; clearing first would remove nothing.
    activity.downloadAdapter.removeItems(activity.selectedItems);
    activity.downloadAdapter.notifyDataSetChanged();
    activity.mDeleteBtn.setEnabled(false);
    activity.mDeleteBtn.setTextColor(Color.GRAY);
    activity.selectedItems.clear();
    ToastUtils.showAppToast("删除成功");
    activity.dismissLoading();
    activity.refreshList();
  }
}
