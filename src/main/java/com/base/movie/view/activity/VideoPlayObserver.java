package com.base.movie.view.activity;

import com.base.movie.media.error.VideoException;
import com.base.movie.net.bean.MovieResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Plays the parsed addresses of the current episode. A failed request, or a result that is null
 * or has a nonzero status, is reported on the player as error 202.
 */
class VideoPlayObserver implements Observer<MovieResult> {
    final VideoDetailActivity activity;

    VideoPlayObserver(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MovieResult result) {
        if (activity.isDestroyed()) {
            return;
        }
        if (result == null || result.getStatus() != 0) {
            onError(new VideoException(VideoException.PARSE_ERROR, "解析数据为null 或者 status不为0"));
            return;
        }
        activity.playMovie(result, false);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
        activity.mQyVideoView.reportError(new VideoException(VideoException.PARSE_ERROR, "解析接口请求错误 :" + e.toString()));
    }

    @Override
    public void onComplete() {
    }
}
