/*
 * Ends a DownloadingActivity background job. Each emitted value reloads the list and then hides
 * the loading indicator, an error only hides the indicator, and completion does nothing.
 */
package com.base.movie.view.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DownloadingObserver implements Observer<Object> {
  final DownloadingActivity activity;

  DownloadingObserver(DownloadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(Object value) {
    activity.refreshList();
    activity.dismissLoading();
  }

  @Override
  public void onError(Throwable e) {
    activity.dismissLoading();
  }

  @Override
  public void onComplete() {
  }
}
