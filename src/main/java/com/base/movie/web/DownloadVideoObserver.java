/*
 * Receives the episode list fetched by JsBridge.downloadVideo and turns it into a download action
 * on the main thread. A single episode is downloaded directly through the bridge, several episodes
 * open the caching page so the user can choose, and an empty or failed result shows an error
 * toast. Both the result and the error paths first clear the loading dialog that JsBridge.isBusy
 * showed, which also lets the next bridge request through.
 */
package com.base.movie.web;

import com.base.movie.manager.ActivityLauncher;
import com.base.movie.net.bean.EpisodeInfo;
import com.base.movie.net.bean.VPlayResult;
import com.base.movie.view.activity.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DownloadVideoObserver implements Observer<Object> {

    final JsBridge bridge;
    final String videoId;

    DownloadVideoObserver(JsBridge bridge, String videoId) {
        this.bridge = bridge;
        this.videoId = videoId;
    }

    @Override
    public void onNext(Object o) {
        handleResult((VPlayResult) o);
    }

    @Override
    public void onError(Throwable e) {
        bridge.hideLoading();
        ToastUtils.showToast(bridge.activity, "获取剧集信息失败");
        JsBridge.logger.logThrowable(e);
    }

    @Override
    public void onComplete() {
        JsBridge.logger.info("downloadVideo onCompleted");
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    public void handleResult(VPlayResult result) {
        bridge.hideLoading();
        if (result != null && result.getStatus() == 0 && result.getMoves() != null && result.getMoves().size() > 0) {
            if (result.getMoves().size() == 1) {
                EpisodeInfo episodeInfo = result.getMoves().get(0);
                // The episode's title, not a number, becomes the index that downloadMovie stores
                // and checks for duplicates.
                bridge.downloadMovie(String.valueOf(videoId), String.valueOf(episodeInfo.getTitle()));
            } else {
                ActivityLauncher.openCachingPage(bridge.activity, videoId, result, null, null);
            }
        } else {
            ToastUtils.showToast(bridge.activity, "获取剧集信息失败");
        }
    }
}
