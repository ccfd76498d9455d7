/*
 * Handles MovieResult items for HistoryActivity: each item ends the loading state, gets the stored
 * duration stamped on its message, and goes to tryPlayResult; a false return or a stream error
 * shows the same failure toast.
 */
package com.base.movie.view.activity;

import com.base.movie.net.bean.MovieResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MovieResultObserver implements Observer {
    final int duration;
    final HistoryActivity activity;
MovieResultObserver(HistoryActivity activity,int duration){
this.activity=activity;
this.duration=duration;
}

  @Override
  public void onNext(Object value) {
    // The Observer is raw, so each item is cast here; an item of another type throws
    // ClassCastException.
    MovieResult result = (MovieResult)value;
    
    handleResult(result);
  }

  @Override
  public void onError(Throwable e) {
    activity.dismissLoading();
            ToastUtils.showToast(activity.context, "解析地址失败");
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onSubscribe(Disposable disposable) {
  }
  
  public void handleResult(MovieResult result) {
    activity.dismissLoading();
            // A null result skips the duration stamp but is still passed to tryPlayResult.
            if (result != null) {
                result.getMsg().setLastDuration(duration);
            }
            if (!activity.tryPlayResult(result)) {
                ToastUtils.showToast(activity.context, "解析地址失败");
            }
  }
}
