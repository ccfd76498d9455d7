/*
 * Consumes the video detail reply for VideoDetailActivity. It first reports how long the request
 * took. It then either reports an access error and turns the loading area into a clickable error
 * message, or does the following in order: bind the detail, hide loading, load the activity
 * picture, bind the recommendation lists and start playback.
 */
package com.base.movie.view.activity;

import android.view.View;

import com.base.movie.R;
import com.base.movie.manager.EventReporter;
import com.base.movie.net.bean.VideoDesResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VideoDetailObserver implements Observer {
    final VideoDetailActivity activity;
    final long startTime;

    VideoDetailObserver(VideoDetailActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }
    @Override
    public void onNext(Object o) {
        onVideoDes((VideoDesResult) o);
    }

    public void onVideoDes(VideoDesResult result) {
        if (activity.isDestroyed()) {
            return;
        }
        // A startTime of 0 or 1 skips the timing report. Elapsed milliseconds become seconds, so
        // 2500 ms gives 2.5.
        if (startTime > 1) {
            float ratio = (System.currentTimeMillis() - startTime) / 1000.0f;
            EventReporter.getInstance().onRatio(2, ratio);
        }
        // A bad status reports its number, and a null result reports a separate null-info label.
        if (result == null || result.getStatus() != 0 || result.getCurrentVideo() == null) {
            if (result != null) {
                activity.reportAccessError("StateException:" + result.getStatus());
            } else {
                activity.reportAccessError("VideoInfoNullException");
            }
            activity.mIvLoadingName.setText(activity.getString(R.string.data_error_pop));
            // The loading area becomes clickable only on this failure path.
            activity.mLLLoading.setClickable(true);
            return;
        }
        activity.bindVideoDetail(result);
        activity.loadingAnimation.stop();
        activity.mLLLoading.setVisibility(View.GONE);
        activity.loadActivityPic();
        activity.bindRecommendLists(result);
        // Playback starts last, after the detail and lists are bound.
        activity.playVideo();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only reported; the loading views are left as they are.
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
