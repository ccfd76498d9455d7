/*
 * Receives the guess-you-like network result and feeds it back into the window. Each emitted item
 * goes to handleLikeResult, which stores it and redraws the window only when it is usable. Errors
 * are reported and shown as a toast, and both completion and error clear the window's refreshing
 * flag, which also stops the refresh animation loop.
 */
package com.base.movie.view.widget.pop;

import android.app.Activity;

import com.base.movie.R;
import com.base.movie.net.bean.LikeResult;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.NetworkUtils2;
import com.base.movie.view.activity.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Implemented as a raw Observer, so items arrive as Object and are cast here.
 */
class GuessYouLikeResultObserver implements Observer{
    final GuessYouLikeWindow window;

    GuessYouLikeResultObserver(GuessYouLikeWindow window) {
        this.window = window;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object t) {
        // Any item that is not a LikeResult fails the cast with ClassCastException.
        handleLikeResult((LikeResult) t);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
        // Cleared before the toast so the spinning refresh icon stops after its current cycle.
        window.refreshing = false;
        // The toast text is chosen by connectivity: no network gives the network error string,
        // otherwise the failure is shown as empty data.
        if (!NetworkUtils2.isNetworkAvailable(window.context)){
            ToastUtils.showAppToast(window.context.getString(R.string.network_error_pop));
        }else {
            ToastUtils.showAppToast(window.context.getString(R.string.data_empty_pop));
        }
    }

    @Override
    public void onComplete() {
        // Clearing the flag on completion ends the refresh animation loop even when no data was
        // applied.
        window.refreshing = false;
    }

    /**
     * Applies a result only if it is non-null, has code 1, has a non-null video list longer than
     * three, and the window's context is an Activity that is neither destroyed nor finishing; in
     * every other case it returns with the window untouched.
     */
    public void handleLikeResult(LikeResult result){
        if (result == null) {
            return ;
        }

        if (result.getCode() == 1) {
            if (result.getVideos() == null){
                return;
            }
            // Needs at least four videos: a list of 4 is applied, a list of 3 is ignored.
            if (result.getVideos().size() > 3) {
                if (window.context != null && window.context instanceof Activity){
                    Activity activity = (Activity) window.context;
                    // Skips the update when the hosting Activity is going away, so its views are
                    // not touched.
                    if (activity.isDestroyed() || activity.isFinishing()){
                        return;
                    }

                    // The result must be stored first because refreshData reads it from the
                    // window.
                    window.likeResult = result;
                    window.refreshData();
                }
            }
        }
    }

}
