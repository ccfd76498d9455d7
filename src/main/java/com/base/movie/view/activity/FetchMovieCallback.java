package com.base.movie.view.activity;

import com.base.movie.net.bean.MovieResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Takes the parsed addresses of the episode asked for (status 0 with a message) as the screen's
 * movie and casts it.
 */
class FetchMovieCallback implements Observer<MovieResult> {
    final ProjectionActivity activity;

    FetchMovieCallback(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MovieResult result) {
        if (activity.isFinishing() || result == null || result.getStatus() != 0 || result.getMsg() == null) {
            return;
        }
        activity.movieResult = result;
        activity.mTvTitle.setText(result.getMsg().getTitle());
        activity.startPlaying();
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
        ToastUtils.showToast(activity.getBaseContext(), "获取播放地址失败");
    }

    @Override
    public void onComplete() {
    }
}
