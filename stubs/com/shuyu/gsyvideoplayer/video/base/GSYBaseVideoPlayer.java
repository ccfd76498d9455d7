/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: the base
 * video player view with the members the project's player (QyVideoView) uses. Plain: it decodes
 * nothing. setUp() takes the url, startPlayLogic() moves through preparing to playing and calls the
 * player callbacks; pause/resume/seek/error move the state (a tap that pauses reports onClickStop, in
 * the full window onClickStopFullscreen); the position is the time spent playing.
 * Full window: a second player of the same class is laid over the activity's content.
 * Length: getDuration() returns what a run or test sets with setStubDuration(ms), default 0. A set
 * length plays to its end: the complete state, then onAutoComplete.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected boolean mHadPrepared;
    public boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected String mOriginUrl;
    protected String mTitle;
    protected Map<String, String> mMapHeadData;
    protected VideoAllCallBack mVideoAllCallBack;
    protected NetInfoModule mNetInfoModule;
    public String mNetSate = "NORMAL";
    public boolean mNetChanged;

    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected ImageView mBackButton;
    protected ImageView mLockScreen;
    protected ImageView mFullscreenButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected Dialog mProgressDialog;

    protected LockClickListener mLockClickListener;
    protected boolean mNeedLockFull;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected float mSeekRatio = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING && getDuration() > 0
                    && getCurrentPositionWhenPlaying() >= getDuration()) {
                setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, GSYBaseVideoPlayer.this);
                }
            } else if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                setTextAndProgress(0);
                handler.postDelayed(this, 1000);
            }
        }
    };
    /** Position reached before the current playing stretch, in ms. */
    private long playedMs;
    /** Clock time the current playing stretch began, or -1 when not playing. */
    private long playingSince = -1;
    /** On a full-window player: the player it was opened from. */
    private GSYBaseVideoPlayer sourcePlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /**
     * Inflates getLayoutId() and finds the player's widgets by their id names.
     */
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        mStartButton = findByName("start");
        mLoadingProgressBar = findByName("loading");
        mBackButton = (ImageView) findByName("back");
        mLockScreen = (ImageView) findByName("lock_screen");
        mFullscreenButton = (ImageView) findByName("fullscreen");
        mProgressBar = (SeekBar) findByName("progress");
        mCurrentTimeTextView = (TextView) findByName("current");
        mTotalTimeTextView = (TextView) findByName("total");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(v -> {
                lockTouchLogic();
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            });
        }
        setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen && mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this);
            }
            onClickUiToggle();
        });
    }

    private View findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private void clickStartIcon() {
        if (mOriginUrl == null || mOriginUrl.isEmpty()) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            }
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null && mIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
            } else if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else {
            startPlayLogic();
        }
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mOriginUrl = url;
        mMapHeadData = mapHeadData;
        mTitle = title;
        mHadPrepared = false;
        playedMs = 0;
        playingSince = -1;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /**
     * Prepares the set url (nothing to decode, so it is prepared at once on the main thread) and
     * plays it.
     */
    public void startPlayLogic() {
        if (mOriginUrl == null || mOriginUrl.isEmpty()) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            }
            return;
        }
        GSYVideoManager.setCurrentPlayer(this);
        createNetWorkState();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        final String url = mOriginUrl;
        handler.post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING || !url.equals(mOriginUrl)) {
                return;
            }
            mHadPrepared = true;
            setStateAndUi(CURRENT_STATE_PLAYING);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
            }
        });
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void seekTo(long position) {
        playedMs = position;
        if (playingSince >= 0) {
            playingSince = SystemClock.elapsedRealtime();
        }
    }

    public int getCurrentPositionWhenPlaying() {
        long position = playedMs;
        if (playingSince >= 0) {
            position += SystemClock.elapsedRealtime() - playingSince;
        }
        return (int) position;
    }

    public int getPlayPosition() {
        return getCurrentPositionWhenPlaying();
    }

    private static int stubDuration;

    /**
     * Nothing is decoded, so the length of every video is the one set here (0 until set).
     */
    public static void setStubDuration(int ms) {
        stubDuration = ms;
    }

    public int getDuration() {
        return stubDuration;
    }

    /**
     * Stops playback and returns to the normal state.
     */
    public void release() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mHadPrepared = false;
    }

    /**
     * A player error: the error state, then onPlayError.
     */
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    protected void setStateAndUi(int state) {
        if (playingSince >= 0) {
            playedMs += SystemClock.elapsedRealtime() - playingSince;
            playingSince = -1;
        }
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                cancelProgressTimer();
                playedMs = 0;
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                playingSince = SystemClock.elapsedRealtime();
                changeUiToPlayingShow();
                startProgressTimer();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                cancelProgressTimer();
                changeUiToError();
                break;
        }
        updateStartImage();
    }

    private void startProgressTimer() {
        handler.removeCallbacks(progressTick);
        handler.postDelayed(progressTick, 1000);
    }

    protected void cancelProgressTimer() {
        handler.removeCallbacks(progressTick);
    }

    /**
     * Each second while playing: shows the position.
     */
    protected void setTextAndProgress(int secProgress) {
        showPosition();
    }

    /** The stand-in's own time text, without the app's per-second checks. */
    private void showPosition() {
        if (mCurrentTimeTextView != null) {
            int sec = getCurrentPositionWhenPlaying() / 1000;
            mCurrentTimeTextView.setText(String.format("%02d:%02d", sec / 60, sec % 60));
        }
    }

    protected void changeUiToNormal() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void changeUiToError() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void updateStartImage() {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void onClickUiToggle() {
    }

    protected void hideAllWidget() {
    }

    protected void lockTouchLogic() {
        mLockCurScreen = !mLockCurScreen;
    }

    /**
     * After a network change: the error state without a player error.
     */
    protected void netWorkErrorLogic() {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    /**
     * The player caches nothing, so there is no file to delete.
     */
    protected void deleteCacheFileWhenError() {
    }

    protected void createNetWorkState() {
    }

    protected void releaseNetWorkState() {
        if (mNetInfoModule != null) {
            mNetInfoModule.onHostDestroy();
            mNetInfoModule = null;
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }

    public Context getActivityContext() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? context : getContext();
    }

    protected ViewGroup getViewGroup() {
        return (ViewGroup) ((Activity) getActivityContext()).findViewById(android.R.id.content);
    }

    public GSYBaseVideoPlayer getFullWindowPlayer() {
        View full = getViewGroup().findViewById(GSYVideoManager.FULLSCREEN_ID);
        return full instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) full : null;
    }

    /**
     * Opens a player of this class over the activity's content, carrying over the url, title,
     * state, position and callbacks, and returns it. Its back and full-screen buttons leave it.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup vp = getViewGroup();
        View old = vp.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (old != null) {
            vp.removeView(old);
        }
        GSYBaseVideoPlayer full;
        try {
            Constructor<? extends GSYBaseVideoPlayer> constructor =
                    getClass().getConstructor(Context.class, Boolean.class);
            full = constructor.newInstance(context, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        full.setId(GSYVideoManager.FULLSCREEN_ID);
        full.mIfCurrentIsFullscreen = true;
        full.sourcePlayer = this;
        if (full.mBackButton != null) {
            full.mBackButton.setOnClickListener(v -> full.onBackFullscreen());
        }
        if (full.mFullscreenButton != null) {
            full.mFullscreenButton.setOnClickListener(v -> full.onBackFullscreen());
        }
        copyStateTo(full);
        cancelProgressTimer();
        vp.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            GSYVideoManager.setCurrentPlayer(full);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    private void copyStateTo(GSYBaseVideoPlayer to) {
        to.mOriginUrl = mOriginUrl;
        to.mTitle = mTitle;
        to.mMapHeadData = mMapHeadData;
        to.mHadPrepared = mHadPrepared;
        to.mVideoAllCallBack = mVideoAllCallBack;
        to.mNetSate = mNetSate;
        to.playedMs = getCurrentPositionWhenPlaying();
        to.playingSince = -1;
        to.setStateAndUi(mCurrentState < 0 ? CURRENT_STATE_NORMAL : mCurrentState);
        to.showPosition();
    }

    /**
     * Called on the player that opened the full window: takes its state back; the full-window
     * player leaves the content view on the next loop.
     */
    protected void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        final ViewGroup vp = getViewGroup();
        final View old = vp.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (old instanceof GSYBaseVideoPlayer) {
            GSYBaseVideoPlayer full = (GSYBaseVideoPlayer) old;
            full.cancelProgressTimer();
            full.copyStateTo(this);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                GSYVideoManager.setCurrentPlayer(this);
            }
            handler.post(() -> vp.removeView(old));
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /**
     * Leaves the full window; on a full-window player it asks the player it came from.
     */
    public void onBackFullscreen() {
        if (sourcePlayer != null) {
            sourcePlayer.clearFullscreenLayout();
        } else {
            clearFullscreenLayout();
        }
    }

    /**
     * Follows a rotation: landscape opens the full window, portrait closes it.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen && getFullWindowPlayer() == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (getFullWindowPlayer() != null) {
            onBackFullscreen();
        }
    }
}
