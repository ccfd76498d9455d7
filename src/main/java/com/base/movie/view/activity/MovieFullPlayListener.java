/*
 * Player callbacks for MovieFullActivity built on GSYSampleCallBack. Every override except
 * onPrepared just calls the base method. Once the video is prepared, the view's orientation helper
 * is disabled so rotation handling stays off during this playback, and the view is flagged as
 * playing.
 */
package com.base.movie.view.activity;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

class MovieFullPlayListener extends GSYSampleCallBack implements PlayerEventListener {
    final MovieFullActivity activity;

    MovieFullPlayListener(MovieFullActivity movieFullActivity) {
        this.activity = movieFullActivity;
    }

    @Override
    public void onAutoComplete(String str, Object... args) {
        super.onAutoComplete(str, args);
    }

    @Override
    public void onClickBlankFullscreen(String str, Object... args) {
        super.onClickBlankFullscreen(str, args);
    }

    @Override
    public void onEnterFullscreen(String str, Object... args) {
        super.onEnterFullscreen(str, args);
    }

    @Override
    public void onPrepared(String str, Object... args) {
        super.onPrepared(str, args);
        this.activity.mVideoView.getOrientationUtils().setEnable(false);
        this.activity.mVideoView.setPlay(true);
    }

    @Override
    public void onQuitFullscreen(String str, Object... args) {
        super.onQuitFullscreen(str, args);
    }
}
