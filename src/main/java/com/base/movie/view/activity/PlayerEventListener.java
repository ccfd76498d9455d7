package com.base.movie.view.activity;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Player events of QyVideoView on top of the player's own callbacks. Every event is optional: a
 * listener overrides the ones it handles. The player's pause taps, media end and quitting full
 * screen are handed on as onPlayPause, onAutoPlayNext and onExitFullscreen.
 */
public interface PlayerEventListener extends VideoAllCallBack {

    default void onLoadStart(String event, Object... objects) {
    }

    @Override
    default void onPrepared(String event, Object... objects) {
    }

    default void onBufferingStart(String event, Object... objects) {
    }

    default void onBufferingEnd(String event, Object... objects) {
    }

    default void onPlayPause(String event, Object... objects) {
    }

    default void onComplete(String event, Object... objects) {
    }

    default void onSeekStart(String event, Object... objects) {
    }

    default void onSeekComplete(String event, Object... objects) {
    }

    default void onError(String event, Object... objects) {
    }

    default void onVideoSizeChanged(String event, Object... objects) {
    }

    default void onAutoPlayNext(String event, Object... objects) {
    }

    default void onProgress(String event, Object... objects) {
    }

    default void onExitFullscreen(String event, Object... objects) {
    }

    default void onStartDownload(String event, Object... objects) {
    }

    default void onShare(String event, Object... objects) {
    }

    default void onClarityChanged(String event, Object... objects) {
    }

    default void onChannelChanged(String event, Object... objects) {
    }

    default void onAdStart(String event, Object... objects) {
    }

    default void onAdEnd(String event, Object... objects) {
    }

    default void onCastStart(String event, Object... objects) {
    }

    default void onCastStop(String event, Object... objects) {
    }

    default void onDestroyed(String event, Object... objects) {
    }

    @Override
    default void onClickStartError(String event, Object... objects) {
    }

    @Override
    default void onClickStop(String event, Object... objects) {
        onPlayPause(event, objects);
    }

    @Override
    default void onClickStopFullscreen(String event, Object... objects) {
        onPlayPause(event, objects);
    }

    @Override
    default void onAutoComplete(String event, Object... objects) {
        onAutoPlayNext(event, objects);
    }

    @Override
    default void onEnterFullscreen(String event, Object... objects) {
    }

    @Override
    default void onQuitFullscreen(String event, Object... objects) {
        onExitFullscreen(event, objects);
    }

    @Override
    default void onPlayError(String event, Object... objects) {
    }

    @Override
    default void onClickBlankFullscreen(String event, Object... objects) {
    }
}
