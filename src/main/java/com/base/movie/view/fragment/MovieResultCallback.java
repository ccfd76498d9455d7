/*
 * Receives the parsed playback address for MyFragment. It copies the resume position lastDuration
 * into the result's message and asks the fragment to start playback. A failure toast is shown when
 * startPlayIfAvailable returns false or the request errors.
 */
package com.base.movie.view.fragment;

import com.base.movie.net.bean.MovieResult;
import com.base.movie.view.activity.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MovieResultCallback implements Observer<MovieResult> {

    final MyFragment fragment;
    final int lastDuration;

    MovieResultCallback(MyFragment fragment, int lastDuration) {
        this.fragment = fragment;
        this.lastDuration = lastDuration;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MovieResult movieResult) {
        handleMovieResult(movieResult);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are ignored once the activity is gone or finishing, since hiding the loading view
        // and showing a toast need a live screen.
        if (fragment.getActivity() == null || fragment.isActivityFinishing()) {
            return;
        }
        fragment.hideLoading();
        ToastUtils.showAppToast("解析播放地址失败");
    }

    @Override
    public void onComplete() {
    }

    public void handleMovieResult(MovieResult movieResult) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.hideLoading();
        // A null result skips the duration copy but is still passed on, and a false return from
        // startPlayIfAvailable shows the toast.
        if (null != movieResult) {
            movieResult.getMsg().setLastDuration(lastDuration);
        }
        if (!fragment.startPlayIfAvailable(movieResult)) {
            ToastUtils.showAppToast("解析播放地址失败");
        }
    }
}
