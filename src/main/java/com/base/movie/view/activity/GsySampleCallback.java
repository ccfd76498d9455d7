/*
 * Playback event callback for VideoDetailActivity's player that keeps the base class behaviour for
 * each event and adds a log line. Only onPrepared changes state: it turns on orientation handling
 * and marks the video view as playing once the media is ready.
 */
package com.base.movie.view.activity;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Player callback. Each override runs the GSYSampleCallBack handling first, then logs the event.
 */
class GsySampleCallback extends GSYSampleCallBack implements PlayerEventListener {
    final VideoDetailActivity activity;

    GsySampleCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        // Orientation handling is switched on here, at the point the player reports the media
        // prepared, rather than when this callback is built.
        activity.mQyVideoView.getOrientationUtils().setEnable(true);
        activity.mQyVideoView.setPlay(true);
        // Logged through the activity's static logger, which every override in this class uses.
        VideoDetailActivity.log.info("GSYSampleCallBack->onPrepared");
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        VideoDetailActivity.log.info("GSYSampleCallBack->onEnterFullscreen");
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        VideoDetailActivity.log.info("GSYSampleCallBack->onAutoComplete");
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        super.onClickStartError(url, objects);
        VideoDetailActivity.log.info("GSYSampleCallBack->onClickStartError");
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        VideoDetailActivity.log.info("GSYSampleCallBack->onQuitFullscreen");
    }
}
