/*
 * Shows a pre-roll style ad inside a RelativeLayout, with a countdown, a skip label and an exit
 * control, and reports events to a PasteADListener. loadAd sets the timing from AdsInfo:
 * applyStyle runs first, then setADTime, whose positive values override the style. It then writes
 * the first countdown and skip texts. Depending on the ad's from value, it hands off to an SDK
 * loader that fills mFMPasteAD or to a picture loader that fills mIvAdPic. AdCountDownTimer lowers
 * the shared showTime on each tick and sets skippable once showTime reaches jumpAdTime; the click
 * handlers read the same fields to decide whether a skip is allowed.
 */
package com.base.movie.view.widget;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.manager.NativeAdLoader;
import com.base.movie.manager.NativeAdLoader2;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.view.activity.AdError2;
import com.base.movie.view.activity.AdListenerWrapper;
import com.base.movie.view.activity.AdLoadCallback2;
import com.base.movie.view.activity.NetworkUtils2;
import com.base.movie.view.activity.ToastUtils;
import com.qq.e.ads.nativ.ADSize;

public class PasteADView extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.fm_paste_ad)
    public FrameLayout mFMPasteAD;
    @BindView(R.id.rl_paste_ads_timer)
    public RelativeLayout mRLPasteADTimer;
    @BindView(R.id.ll_paste_ad_timer)
    public LinearLayout mLLADTimer;
    @BindView(R.id.video_ads_time)
    public TextView mTvADTime;
    @BindView(R.id.close_ads)
    public TextView mTvADClose;
    @BindView(R.id.rl_exit)
    public RelativeLayout mRLExit;
    @BindView(R.id.v_start_div)
    public View mVStarDiv;
    @BindView(R.id.iv_ad_content)
    public ImageView mIvAdPic;
    @BindView(R.id.iv_ad_tag)
    public View mAdTag;

    /**
     * Every call site checks this for null, so a view without a listener just stays silent.
     */
    public PasteADListener listener;
    /**
     * cancelTimer, restartTimer and the click handlers act only when this is non-null; loadAd,
     * release and the click handlers set it back to null.
     */
    AdCountDownTimer timer;
    private NativeAdLoader adManager;
    private NativeAdLoader2 picAdLoader;

    /**
     * Seconds left on the countdown; onTick displays it and then lowers it, so it is both the
     * shown value and the remaining time.
     */
    int showTime = 10;
    /**
     * Countdown value at or below which skipping is allowed; with the defaults 10 and 5, the skip
     * opens on the sixth tick.
     */
    private int jumpAdTime = 5;
    /**
     * Set by onTick, and forced false by styles 8 and 9; onClick and close_ads report nothing
     * while it is false.
     */
    private boolean skippable;
    public int mode;

    public PasteADView(Context context, int mode) {
        this(context, null, mode);
    }

    public PasteADView(Context context, AttributeSet attrs, int mode) {
        super(context, attrs);
        // mode is stored before initView because initView reads it to hide the exit control when
        // mode is 1.
        this.mode = mode;
        initView(context);
    }

    public void cancelTimer() {
        if (timer != null) timer.cancel();
    }

    public void restartTimer() {
        if (timer != null) {
            timer.cancel();
            // Cancelling before start makes the timer run its full duration again, but showTime is
            // not reset, so the displayed count resumes where it stopped.
            timer.start();
        }
    }

    public void release() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (adManager != null) adManager.releaseAd();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_paste_ad_view, this, true);
        ButterKnife.bind(this, view);
        if (mode == 1) mRLExit.setVisibility(GONE);
    }

    public void loadAd(
            Activity context, AdsInfo adsInfo, int sdkWidth, int sdkHeight,
            AdLoadCallback2 callback, PasteADListener listener
    ) {
        // A countdown left from a previous ad is stopped first so it cannot keep ticking into this
        // one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        this.listener = listener;
        //ad count
        int adCount = adsInfo.getAdCount();
        //cycle time
        int cycleTime = adsInfo.getCycleTime();
        boolean cycle = cycleTime > 0;
        String gdtId = adsInfo.getGdtID();
        // Without an id nothing is styled or loaded, and the listener gets onLoadFailed with a
        // null error.
        if (TextUtils.isEmpty(gdtId)) {
            if (this.listener != null) listener.onLoadFailed(null);
            return;
        }
        //样式，时间样式
        applyStyle(adsInfo);
        // Order matters: applyStyle writes preset times, then setADTime replaces them with any
        // positive values from AdsInfo. Example: style 14 gives 15 and 5; an AdsInfo show time of
        // 20 then makes showTime 20 while jumpAdTime stays 5.
        setADTime(adsInfo);
        //设置广告时间
        mTvADTime.setText(showTime + "");
        // The hint gives the ticks left before the skip opens, e.g. 15 - 5 gives 10.
        mTvADClose.setText("可在" + (showTime - jumpAdTime) + "秒后跳过");
        boolean jumpNoVideo = AppContext.getBoolean2("sp_key_jump_no_video_ad", false);
        // With the stored preference on, the ad is skipped before any load, but only if a listener
        // is set; without one the load goes ahead.
        if (jumpNoVideo && this.listener != null) {
            this.listener.onSkipAd();
            return;
        }
        int format = adsInfo.getFrom();
        AdListenerWrapper adListenerWrapper = new AdListenerWrapper<>();
        switch (format) {
            case 4:
                // When both sizes are -1, a fixed ADSize(-1, -2) replaces them; any other pair is
                // passed through as given.
                if (sdkWidth == -1 && sdkHeight == -1) {
                    adListenerWrapper.setAdSize(new ADSize(-1, -2));
                } else {
                    adListenerWrapper.setAdSize(new ADSize(sdkWidth, sdkHeight));
                }
                loadSdkAd(
                        context, 1, gdtId, adListenerWrapper,
                        cycle, adCount, cycleTime, callback
                );
                break;
            case 2:
                // The picture path takes neither the callback nor the sizes; it passes a
                // PasteADCallback built on this view instead.
                loadPicAd(1, adsInfo.getGdtID(), cycle, adCount, cycleTime);
                break;
            case 6:
                // A from value of 6 reports failure; any other unlisted value does nothing and
                // calls no listener.
                if (this.listener != null) listener.onLoadFailed(null);
                break;
            default:
                break;
        }
    }

    public void loadPicAd(int mode, String title, boolean cycle, int num, int adCycle) {
        // The image and tag views are made visible before the load starts, and a new loader is
        // created on each call.
        mIvAdPic.setVisibility(VISIBLE);
        mAdTag.setVisibility(VISIBLE);
        picAdLoader = new NativeAdLoader2();
        picAdLoader.loadNativeAd(
                mode, title, mIvAdPic, cycle, num, adCycle,
                new PasteADCallback(this)
        );
    }

    private void loadSdkAd(
            Activity context, int sourceType, String sdkId,
            AdListenerWrapper adListenerWrapper,
            boolean cycle, int num, int adCycle,
            AdLoadCallback2 callback
    ) {
        // The previous SDK ad is released before a new loader replaces it, so the view holds only
        // one SDK loader at a time.
        if (adManager != null) adManager.releaseAd();
        adManager = new NativeAdLoader();
        adManager.loadAd(
                context, sourceType, sdkId, adListenerWrapper, mFMPasteAD,
                cycle, num, adCycle, callback, new PasteADCallback(this)
        );
    }

    public void openAdLink(Context activity, String title, String from) {
        // Does nothing until loadSdkAd has created a loader; stopAd below behaves the same way.
        if (adManager != null) {
            adManager.requestAdsControl(activity, title, from);
        }
    }

    public void stopAd() {
        if (adManager != null) {
            adManager.pauseAd();
        }
    }

    /**
     * Returns true and shows a toast when there is no connection, so callers go ahead only on
     * false.
     */
    private boolean checkNetworkUnavailable() {
        if (!NetworkUtils2.isConnected(AppContext.getInstance())) {
            ToastUtils.showToast(AppContext.getInstance(), "无法连接网络，检查网络设置");
            return true;
        }
        return false;
    }

    /**
     * applyStyle binds this to the timer area only for styles 11, 13, 15 and 24.
     */
    @Override
    public void onClick(View v) {
        if (!skippable) return;
        //未到可跳过时间时忽略点击
        if (showTime + 1 > jumpAdTime) return;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Reports clickType 2, the timer-area click.
        if (listener != null) listener.onAdClick(v, 2);
    }

    @OnClick(R.id.close_ads)
    public void close_ads(View view) {
        //未到可跳过时间时忽略点击
        if (showTime + 1 > jumpAdTime) return;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The countdown has already been stopped here, so a click that passes the time check halts
        // it even when the network check or skippable blocks the callback.
        if (!checkNetworkUnavailable() && skippable) {
            if (listener != null) listener.onAdClick(view, 0);
        }
    }

    @OnClick(R.id.rl_exit)
    public void onClickExit(View view) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Exit is reported only when online; when offline the timer is still stopped and a toast
        // is shown.
        if (!checkNetworkUnavailable()) {
            if (listener != null) listener.onExit(view);
        }

    }

    /**
     * The visible count comes from showTime rather than millisUntilFinished. Each tick shows
     * showTime, updates the skip state and text, notifies onTick2, then lowers the count. Example
     * with 10 and 5: ticks show 10 to 6 while the hint counts 5 down to 1, the tick showing 5
     * switches to the plain skip label, and the tick that finds 0 ends the countdown.
     */
    public class AdCountDownTimer extends CountDownTimer {
        public AdCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvADTime.setText(showTime + "");

            if (showTime > jumpAdTime) {
                skippable = false;
                mTvADClose.setText("可在" + (showTime - jumpAdTime) + "秒后跳过");
            } else {
                skippable = true;
                mTvADClose.setText("跳过");
            }
            if (listener != null) listener.onTick2();

            if (showTime > 0) showTime--;
            else {
                // cancel stops further ticks before onFinish is called directly to end the
                // countdown.
                cancel();
                onFinish();
            }
        }

        @Override
        public void onFinish() {
            if (listener != null) {
                listener.onCountdownEnd();
            }
        }
    }

    /**
     * Only positive values replace the current times; a null AdsInfo or non-positive fields keep
     * whatever applyStyle or earlier calls set.
     */
    public void setADTime(AdsInfo adsInfo) {
        //时长
        if (adsInfo != null && adsInfo.getShowTime() > 0)
            showTime = adsInfo.getShowTime();
        //跳过广告时间
        if (adsInfo != null && adsInfo.getJumpAdTime() > 0) {
            jumpAdTime = adsInfo.getJumpAdTime();
        }
    }

    /**
     * Sets preset times for each style. Styles 8 and 9 also hide the skip label and divider and
     * clear skippable, and styles 11, 13, 15 and 24 make the timer area clickable through onClick.
     * Styles that set only showTime keep the previous jumpAdTime, and no style removes the timer
     * click listener or shows the hidden views again.
     */
    private void applyStyle(AdsInfo adsInfo) {
        int style = adsInfo.getStyle();
        switch (style) {
            case 9:
                showTime = 10;
                skippable = false;
                mTvADClose.setVisibility(GONE);
                mVStarDiv.setVisibility(GONE);
                break;
            case 10:
                showTime = 5;
                break;
            case 11:
                showTime = 5;
                mRLPasteADTimer.setOnClickListener(this);
                break;
            case 12:
                showTime = 10;
                break;
            case 13:
                showTime = 10;
                mRLPasteADTimer.setOnClickListener(this);
                break;
            case 14:
                showTime = 15;
                jumpAdTime = 5;
                break;
            case 15:
                showTime = 15;
                jumpAdTime = 5;
                mRLPasteADTimer.setOnClickListener(this);
                break;
            case 8:
                showTime = 5;
                skippable = false;
                mTvADClose.setVisibility(GONE);
                mVStarDiv.setVisibility(GONE);
                break;
            case 23:
                showTime = 15;
                jumpAdTime = 10;
                break;
            case 24:
                showTime = 15;
                jumpAdTime = 10;
                mRLPasteADTimer.setOnClickListener(this);
                break;
            //默认样式
            default:
                showTime = 10;
                jumpAdTime = 5;
                break;
        }
    }

    public PasteADListener getOnPasteADViewListener() {
        return listener;
    }

    public void setOnPasteADViewListener(PasteADListener listener) {
        this.listener = listener;
    }

    /**
     * Receives load results, clicks, skips, per-tick events and the end of the countdown; this
     * class never calls onAdLoaded or onAdShow.
     */
    public interface PasteADListener {
        void onAdLoaded();

        void onAdShow();

        /**
         * 点击回调
         *
         * @param clickType 0:关闭按钮点击 2:倒计时区域点击
         */
        void onAdClick(View view, int clickType);

        /**
         * 加载失败
         */
        void onLoadFailed(AdError2 error);

        /**
         * 跳过广告
         */
        void onSkipAd();

        void onTick2();

        void onCountdownEnd();

        void onExit(View v);
    }
}
