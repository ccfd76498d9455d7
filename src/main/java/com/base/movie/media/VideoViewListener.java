/*
 * Receives player events for a QyVideoView and forwards each one to the view's allCallBack when
 * that is set. A few events also act on the view. On prepare it marks the view as playing, resumes
 * or pauses depending on pasteAdState, and seeks to a saved position, past the intro, or to
 * playMode. A pause shows the current player's pause ad. Completion and auto-next act on a
 * QyVideoView passed as the second event argument, and leaving fullscreen calls backToProtVideo on
 * the view's orientation utilities.
 */
package com.base.movie.media;

import android.view.View;

import com.base.movie.AppContext;
import com.base.movie.view.activity.PlayerEventListener;
import com.base.movie.view.activity.ToastUtils;

class VideoViewListener implements PlayerEventListener {
    private final QyVideoView view;

    VideoViewListener(QyVideoView view) {
        this.view = view;
    }

    @Override
    public void onLoadStart(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onLoadStart(event, objects);
    }

    @Override
    public void onPrepared(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onPrepared(event, objects);

        view.setPlay(true);

        // With no paste ad running (872) the top state view is hidden and the current player plays
        // on. While an ad runs the player pauses; onPasteAdFinished starts it afterwards.
        if (view.pasteAdState == 872) {
            view.getCurPlay().stateTopView.setVisibility(View.GONE);
            view.getCurPlay().onVideoResume();
        } else {
            view.onVideoPause();
        }

        // Resumes at the saved position.
        if (view.videoMsg != null && view.videoMsg.getLastDuration() > 0) {
            view.seekTo(view.videoMsg.getLastDuration());
        }
//            跳过片头
        if (view.videoMsg != null && view.videoMsg.getStart_time() > 0 && view.videoMsg.getLastDuration() < view.videoMsg.getStart_time() * 1000 && !"1".equals(view.videoMsg.getIndex())) {
            // The skip is on unless the stored preference sp_key_jump_start_video is false. For
            // example, with getStart_time() 90 and a saved position of 30000, the player first
            // seeks to 30000 and then to 90000, because 30000 < 90000; a saved position of 120000
            // is kept.
            if (AppContext.getBoolean("sp_key_jump_start_video", true)) {
                view.seekTo(view.videoMsg.getStart_time() * 1000);
                if (view.pasteAdState == 872) {
                    ToastUtils.showAppToast("已为您跳过片头");
                } else {
                    // While a paste ad runs, no toast is shown; skipHeadShown records instead that
                    // the skip took place.
                    view.skipHeadShown = true;
                }
            }
        }
        // Zeroed once the intro check has read it and the player plays on (not held by a paste ad,
        // after which it prepares again), so the resume is applied once only.
        if (view.videoMsg != null && view.pasteAdState == 872) view.videoMsg.setLastDuration(0);

        // playMode holds a position used once. It is cleared after the seek so the next prepare
        // does not jump there again, and because it runs last it wins over the resume and intro
        // seeks.
        if (view.playMode > 0) {
            view.seekTo(view.playMode);
            view.playMode = 0;
        }
    }

    @Override
    public void onBufferingStart(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onBufferingStart(event, objects);
    }

    @Override
    public void onBufferingEnd(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onBufferingEnd(event, objects);
    }

    @Override
    public void onPlayPause(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onPlayPause(event, objects);
        // Runs after the callback on each pause event.
        view.getCurPlay().showPauseAd();
    }

    @Override
    public void onComplete(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onComplete(event, objects);
        // Indexing objects[1] needs at least two event arguments; the pause ad is shown only when
        // that argument is a QyVideoView.
        if (objects[1] != null && objects[1] instanceof QyVideoView) {
            ((QyVideoView) objects[1]).showPauseAd();
        }
    }

    @Override
    public void onSeekStart(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onSeekStart(event, objects);
    }

    @Override
    public void onSeekComplete(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onSeekComplete(event, objects);
    }

    @Override
    public void onError(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onError(event, objects);
    }

    @Override
    public void onVideoSizeChanged(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onVideoSizeChanged(event, objects);
    }

    @Override
    public void onAutoPlayNext(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onAutoPlayNext(event, objects);
        // As in onComplete, the second argument must be a QyVideoView for the next episode to
        // start.
        if (objects[1] != null && objects[1] instanceof QyVideoView) {
            ((QyVideoView) objects[1]).playNextEpisode();
        }
    }

    @Override
    public void onProgress(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onProgress(event, objects);
    }

    @Override
    public void onExitFullscreen(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onExitFullscreen(event, objects);
        // With no orientation utilities, only the callback runs.
        if (view.getOrientationUtils() != null) view.getOrientationUtils().backToProtVideo();
    }

    @Override
    public void onStartDownload(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onStartDownload(event, objects);
    }

    @Override
    public void onShare(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onShare(event, objects);
    }

    @Override
    public void onClarityChanged(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onClarityChanged(event, objects);
    }

    @Override
    public void onChannelChanged(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onChannelChanged(event, objects);

    }

    @Override
    public void onAdStart(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onAdStart(event, objects);

    }

    @Override
    public void onAdEnd(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onAdEnd(event, objects);

    }

    @Override
    public void onCastStart(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onCastStart(event, objects);
    }

    @Override
    public void onCastStop(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onCastStop(event, objects);

    }

    @Override
    public void onDestroyed(String event, Object... objects) {
        if (view.allCallBack != null) view.allCallBack.onDestroyed(event, objects);
    }
}
