/*
 * Observes a delete job for DownloadedActivity. On error it shows a failure toast, hides loading
 * and reports the error. On completion it removes the selected items from the adapter, disables
 * and greys the delete button, and empties the selection.
 */
package com.base.movie.view.activity;

import android.graphics.Color;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeleteObserver2 implements Observer<Object> {
  final DownloadedActivity activity;

  DeleteObserver2(DownloadedActivity activity) {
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
    // Once the activity is finishing, all UI work is skipped.
    if (activity.isFinishing()) {
      return;
    }
    ToastUtils.showAppToast("删除失败");
    activity.dismissLoading();
    ErrorReporter.report(e);
  }

  @Override
  public void onComplete() {
    if (activity.isFinishing()) {
      return;
    }
    ToastUtils.showAppToast("删除成功");
    activity.dismissLoading();
    activity.adapter.removeItems(activity.dataList);
    activity.adapter.notifyDataSetChanged();
    activity.mDeleteBtn.setEnabled(false);
    activity.mDeleteBtn.setTextColor(Color.GRAY);
    // Cleared last because removeItems reads dataList to know which entries to drop.
    activity.dataList.clear();
  }
}
