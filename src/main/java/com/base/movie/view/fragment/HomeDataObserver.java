/*
 * RxJava observer for a movie-address lookup started from the home fragment. Each emitted
 * MovieResult dismisses the activity's loading dialog and copies the stored duration onto the
 * result's message. It then shows a failure toast when the fragment finds no playable address.
 * Errors dismiss the dialog and show the same toast, but only while both the activity and the
 * fragment context are still present.
 */
package com.base.movie.view.fragment;

import com.base.movie.net.bean.MovieResult;
import com.base.movie.view.activity.MainActivity;
import com.base.movie.view.activity.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class HomeDataObserver implements Observer {
  final HomeDataFragment fragment;
  final int duration;
  HomeDataObserver(HomeDataFragment fragment, int duration) {
    this.fragment = fragment;
    this.duration = duration;
  }

  @Override
  public void onSubscribe(Disposable disposable) {

  }

  @Override
  public void onNext(Object o) {
    handleMovieResult((MovieResult) o);
  }

  @Override
  public void onError(Throwable throwable) {
    if ((MainActivity) fragment.getActivity() != null && fragment.context != null) {
      ((MainActivity) fragment.getActivity()).dismissLoading();
      ToastUtils.showToast(fragment.context, "解析地址失败");
    }
  }

  @Override
  public void onComplete() {

  }
  public void handleMovieResult(MovieResult result) {
    ((MainActivity) fragment.getActivity()).dismissLoading();
    if (result != null) {
      // Carries the duration passed at construction into the result's message before the fragment
      // checks the result.
      result.getMsg().setLastDuration(this.duration);
    }
    // A null result is still passed on, so hasPlayableUrl decides how a missing result is treated.
    if (!fragment.hasPlayableUrl(result))
      ToastUtils.showToast(fragment.context, "解析地址失败");
  }
}
