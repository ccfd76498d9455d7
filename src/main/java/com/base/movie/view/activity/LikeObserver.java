/*
 * Receives a LikeResult from a reactive stream and hands it to MainActivity, storing it and
 * showing it at once only if the activity's layout is done; errors go to ErrorReporter.
 */
package com.base.movie.view.activity;

import com.base.movie.net.bean.LikeResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LikeObserver implements Observer<LikeResult> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onNext(LikeResult likeResult) {
        handleLikeResult(likeResult);
    }

    final MainActivity activity;

    LikeObserver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A result is kept only when its code is 1 and it has more than three videos, otherwise the
     * activity's previous likeResult is left as is; while globalLayoutDone is false the result is
     * only stored, not shown.
     */
    public void handleLikeResult(LikeResult likeResult) {
        if (likeResult != null) {
            if (likeResult.getCode() == 1
                    ) {
                if (likeResult.getVideos() != null && likeResult.getVideos().size() > 3) {
                    activity.likeResult = likeResult;
                    if (activity.globalLayoutDone) {
                        activity.showGuessYouLike(likeResult);
                    }
                }
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
