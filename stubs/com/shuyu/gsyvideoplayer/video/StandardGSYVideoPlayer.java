/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the standard player with its control
 * widgets (show/hide on tap) and the seek/volume/brightness dialogs, which it never opens itself.
 * Plain: see GSYBaseVideoPlayer.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean widgetsShown = true;

    @Override
    protected void onClickUiToggle() {
        widgetsShown = !widgetsShown;
        int visibility = widgetsShown ? VISIBLE : INVISIBLE;
        setViewShowState(mProgressBar, visibility);
        setViewShowState(mCurrentTimeTextView, visibility);
        setViewShowState(mTotalTimeTextView, visibility);
        setViewShowState(mFullscreenButton, visibility);
        setViewShowState(mStartButton, visibility);
    }

    @Override
    protected void hideAllWidget() {
        widgetsShown = false;
        setViewShowState(mProgressBar, INVISIBLE);
        setViewShowState(mCurrentTimeTextView, INVISIBLE);
        setViewShowState(mTotalTimeTextView, INVISIBLE);
        setViewShowState(mFullscreenButton, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBackButton, INVISIBLE);
    }

    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    protected void dismissVolumeDialog() {
    }

    protected void dismissBrightnessDialog() {
    }
}
