/*
 * Handles the episode play-info reply for VideoDetailActivity. After dismissing loading, it either
 * opens the caching page with the result and the current video's details, or shows a toast that
 * episode info could not be fetched. Errors also dismiss loading, show the toast and log the
 * throwable.
 */
package com.base.movie.view.activity;

import com.base.movie.manager.ActivityLauncher;
import com.base.movie.net.bean.VPlayResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PlayInfoObserver implements Observer {
    final VideoDetailActivity activity;

    PlayInfoObserver(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        onPlayInfo((VPlayResult) o);
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        ToastUtils.showToast(activity.context, "获取剧集信息失败");
        VideoDetailActivity.log.logThrowable(e);
    }

    @Override
    public void onComplete() {
        VideoDetailActivity.log.debug("downloadVideo onCompleted");
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    public void onPlayInfo(VPlayResult result) {
        // A reply that arrives after the activity is destroyed is dropped before it touches any
        // views.
        if (activity.isDestroyed()) {
            return;
        }
        activity.dismissLoading();
        // A null result, a non-zero status, or null or empty moves all lead to the failure toast.
        if (result != null && result.getStatus() == 0 && result.getMoves() != null
                && result.getMoves().size() > 0) {
            if (result.getMoves().size() > 0) {
                // Without a current video, the type falls back to a fixed label and the title and
                // picture fall back to null.
                ActivityLauncher.openCachingPageWithPic(activity, activity.mQyVideoView.videoId + "",
                        result, activity.currentVideo != null ? activity.currentVideo.getType() : "剧集",
                        activity.currentVideo != null ? activity.currentVideo.getTitle() : null,
                        activity.currentVideo != null ? activity.currentVideo.getPic() : null);
            } else {
                ToastUtils.showToast(activity.context, "获取剧集信息失败");
            }
        } else {
            ToastUtils.showToast(activity.context, "获取剧集信息失败");
        }
    }
}
