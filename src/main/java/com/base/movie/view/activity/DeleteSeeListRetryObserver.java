/*
 * Processes the result of a watch-list delete for the video now shown. On code 1 the local entry
 * for the video view's videoId is removed through HVideoHelp and a toast confirms it. Otherwise,
 * and on a stream error, a failure toast appears and the menu icon returns to the watch-list
 * drawable.
 */
package com.base.movie.view.activity;

import com.base.movie.R;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.net.bean.SampleResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeleteSeeListRetryObserver implements Observer {
    final VideoDetailActivity activity;

    DeleteSeeListRetryObserver(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // Each emitted item must be a SampleResult, or the cast throws.
        onDeleteResult((SampleResult) o);
    }

    public void onDeleteResult(SampleResult result) {
        if (result.getCode() == 1) {
            HVideoHelp.HELP.deleteSjVideo(activity.mQyVideoView.videoId + "");
            ToastUtils.showAppToast("已删除看单");
        } else {
            ToastUtils.showAppToast("看单删除失败");
            if (activity.mVideoMenu != null) {
                activity.mVideoMenu.setImageResource(R.drawable.icon_video_seelist);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors and non-1 codes share one outcome, so the icon does not show a removal the server
        // did not confirm.
        ToastUtils.showAppToast("看单删除失败");
        if (activity.mVideoMenu != null) {
            activity.mVideoMenu.setImageResource(R.drawable.icon_video_seelist);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
