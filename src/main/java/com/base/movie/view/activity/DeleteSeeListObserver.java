/*
 * Handles the server reply to removing the current video from the watch list. Code 1 deletes the
 * local record keyed by the video view's videoId and shows a confirmation toast. Any other code,
 * or a stream error, shows a failure toast and restores the watch-list icon on the menu view.
 */
package com.base.movie.view.activity;

import com.base.movie.R;
import com.base.movie.db.help.HVideoHelp;
import com.base.movie.net.bean.SampleResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DeleteSeeListObserver implements Observer {
    final VideoDetailActivity activity;

    DeleteSeeListObserver(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        onDeleteResult((SampleResult) o);
    }

    public void onDeleteResult(SampleResult result) {
        if (result.getCode() == 1) {
            // The key is videoId as read when the reply arrives, turned into a string by
            // concatenation, so 123 becomes "123".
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
