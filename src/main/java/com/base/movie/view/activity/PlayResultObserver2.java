/*
 * Loads the episode list into MovieFullActivity's player. Errors go to ErrorReporter, and a null
 * result or a null moves list leaves the player unchanged.
 */
package com.base.movie.view.activity;

import com.base.movie.net.bean.VPlayResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PlayResultObserver2 implements Observer {
    final MovieFullActivity activity;

    PlayResultObserver2(MovieFullActivity movieFullActivity) {
        this.activity = movieFullActivity;
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onNext(Object obj) {
        handleResult((VPlayResult) obj);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public void handleResult(VPlayResult vPlayResult) {
        if (vPlayResult == null || vPlayResult.getMoves() == null) {
            return;
        }
        // The same moves list is passed twice: first to refresh the episode UI, then together with
        // msgInfo's id, title and picture, so msgInfo must be set before the reply arrives.
        activity.mVideoView.setEpisodeListAndUI(vPlayResult.getMoves(), true);
        activity.mVideoView.setEpisodeList(activity.msgInfo.getId() + "", activity.msgInfo.getTitle(), activity.msgInfo.getPic(), vPlayResult.getMoves());
    }
}
