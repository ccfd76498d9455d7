/*
 * Handles the MovieResult fetched by JsBridge.playVideo on the main thread: it clears the loading
 * dialog that acts as the bridge's busy guard, then starts playback through playIfAvailable or
 * shows a failure toast, recording a statistics event for success and for failure.
 */
package com.base.movie.web;

import com.base.movie.net.bean.MovieResult;
import com.base.movie.view.activity.ToastUtils;
import com.tencent.stat.StatService;

import java.util.Properties;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PlayVideoObserver implements Observer<Object> {

    final JsBridge bridge;
    /**
     * Holds the episode passed by playVideo; it is used only as a label in statistics events.
     */
    final String videoTitle;

    PlayVideoObserver(JsBridge bridge, String videoTitle) {
        this.bridge = bridge;
        this.videoTitle = videoTitle;
    }

    @Override
    public void onNext(Object o) {
        handleResult((MovieResult) o);
    }

    @Override
    public void onError(Throwable e) {
        bridge.hideLoading();
        JsBridge.logger.logThrowable(e);

        Properties properties = new Properties();
        // Uses the page title here, since no result is available on error.
        properties.put("video_info", bridge.webView.getTitle() + ":" + videoTitle);
        StatService.trackCustomKVEvent(bridge.activity, "parser_video_error", properties);

        ToastUtils.showAppToast("视频加载失败，过会再试吧~~");
    }

    @Override
    public void onComplete() {
        JsBridge.logger.info("onCompleted");
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    public void handleResult(MovieResult result) {
        bridge.hideLoading();
        if (result != null && result.getStatus() == 0) {
            StatService.trackCustomEvent(bridge.activity, "parser_video_next_success");
            boolean available = bridge.playIfAvailable(result, true);
            if (!available) {
                ToastUtils.showAppToast("视频加载失败，过会再试吧~~");
            }
        } else {
            Properties properties = new Properties();
            // The event label joins the returned title and the episode, e.g. title Drama and
            // episode 3 give Drama:3.
            properties.put("video_info", result.getMsg().getTitle() + ":" + videoTitle);
            StatService.trackCustomKVEvent(bridge.activity, "parser_video_next_error", properties);
            ToastUtils.showAppToast("视频加载失败，过会再试吧~~");
        }
    }
}
