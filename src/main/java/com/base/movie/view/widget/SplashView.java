/*
 * Shows a full-screen splash ad with a skip countdown. showAd checks the network, prefers ad
 * settings cached on disk over the passed ones, and sizes the bottom bar. It then hands off to
 * loadAd, which posts a 5 s timeout and asks NativeAdLoader to fill the container. A Handler
 * drives two messages: 3001 (re)starts the CountDownTimer, whose ticks write "跳过(n)" into the view
 * chosen by style, and 3002 reports the ad as unavailable. Outcomes reach the host through
 * OnSplashListener as a skip click, a finished countdown or no ad; release cancels the timer and
 * drops every pending message and posted runnable.
 */
package com.base.movie.view.widget;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.R2;
import com.base.movie.manager.NativeAdLoader;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.view.activity.AdListenerWrapper;
import com.base.movie.view.activity.DeviceUtils;
import com.base.movie.view.activity.NetworkUtils2;
import com.qq.e.ads.nativ.ADSize;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 开屏页面广告
 */

public class SplashView extends RelativeLayout {

    /**
     * Context from the constructor; showAd uses its application context for the network check.
     */
    public Context context;

    /**
     * 创建广告
     */
    NativeAdLoader adManager;
    /**
     * 点击跳过
     */
    public boolean skipClicked;

    /**
     * ButterKnife fills these fields when bindViews runs in the constructor; the four countdown
     * views are alternative skip buttons, and the style decides which one is shown.
     */
    @BindView(R2.id.splash_ad_container)
    public RelativeLayout mFMSplashAD;
    @BindView(R2.id.tv_count_down_top)
    public TextView mTvCountDownTop;
    @BindView(R2.id.tv_count_down_top_big)
    public TextView mTvCountDownTopBig;
    @BindView(R2.id.tv_count_down_bottom)
    public TextView mTvCountDownBottom;
    @BindView(R2.id.tv_count_down_top_small)
    public TextView mTvCountDownTopSmall;
    @BindView(R2.id.rl_botton)
    public RelativeLayout mRlBotton;


    // 启动倒计时及超时跳过的Handler
    public Handler handler;
    //闪屏广告缓存开关
    public DiskBasedCache adCache;

    // 倒计时相关
    // split view 钩子回调
    public OnSplashListener skipListener;
    //广告详情
    public AdsInfo adsInfo;
    // 定义秒计时器
    public SkipCountDownTimer countDownTimer;
    //显示在窗口的5.5秒后不在计时
    public long splashDuration = 5500L;
    //默认5秒后跳过，逆向递增s
    public long remainingSeconds = 5L;
    //界面风格
    public int style = 1;

    public SplashView(Context context) {
        this(context, null);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Created first, bound to the Looper of the thread that constructs the view.
        handler = new SplashHandler(this);

        bindViews(context);
        adManager = new NativeAdLoader();

        // Opens the disk cache now so showAd can read it without further setup.
        initAdsCache(context);
    }

    /**
     * Holds the view weakly so messages delayed by up to five seconds do not keep a discarded view
     * alive; messages that arrive after it is collected are dropped.
     */
    private static class SplashHandler extends Handler {
        WeakReference<SplashView> splashViewRef;

        public SplashHandler(SplashView splashView) {
            splashViewRef = new WeakReference<SplashView>(splashView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            SplashView splashView = splashViewRef.get();
            if (splashView == null)
                return;

            switch (msg.what) {
                case 3001:
                    // The first 3001 creates the timer; a later one cancels and reuses it, and in
                    // both cases the count restarts at 5 with the full 5.5 s.
                    if (splashView.countDownTimer == null) {
                        splashView.createTimer();
                    } else {
                        splashView.countDownTimer.cancel();
                    }
                    splashView.remainingSeconds = 5L;
                    splashView.countDownTimer.start();
                    break;
                case 3002:
                    // Removes any other queued timeouts, so several loadAd calls in a row report
                    // an unavailable ad once.
                    removeMessages(3002);
                    if (splashView.skipListener != null)
                        splashView.skipListener.onAdUnavailable();
                    break;
                default:
                    break;
            }
        }
    }

    public void setOnClickSkipListener(OnSplashListener listener) {
        this.skipListener = listener;
    }

    public void createTimer() {
        // 5.5 s in total with a 1 s tick; whoever starts the timer resets remainingSeconds
        // separately.
        countDownTimer = new SkipCountDownTimer(splashDuration, 1000L);
    }

    public class SkipCountDownTimer extends CountDownTimer {
        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The time left is only logged; the number shown comes from remainingSeconds, which
            // goes down by one per tick.
            System.out.println("SplashADCountDownTimer.onTick:" + millisUntilFinished);
            // The count never goes below 0, and it is reset to 5 whenever the timer starts.
            if (remainingSeconds > 0)
                remainingSeconds--;
            // This is the internal style code from setupCountDownStyle, not the ad's raw style: 1
            // is the small top view, 3 the big top view, 4 the bottom view, and anything else the
            // plain top view.
            switch (style) {
                case 3:
                    if (mTvCountDownTopBig != null) {
                        mTvCountDownTopBig.setText("跳过(" + remainingSeconds + ")");
                    }
                    break;
                case 4:
                    if (mTvCountDownBottom != null) {
                        mTvCountDownBottom.setText("跳过(" + remainingSeconds + ")");
                    }
                    break;
                case 1:
                    if (mTvCountDownTopSmall != null) {
                        mTvCountDownTopSmall.setText("跳过(" + remainingSeconds + ")");
                    }
                    break;
                default:
                    if (mTvCountDownTop != null) {
                        mTvCountDownTop.setText("跳过(" + remainingSeconds + ")");
                    }
                    break;
            }
        }

        @Override
        public void onFinish() {
            // The final "跳过(0)" label is written only when the user has not skipped, but
            // onCountdownFinished is called in both cases.
            if (!skipClicked) {
                switch (style) {
                    case 3:
                        if (mTvCountDownTopBig != null) {
                            mTvCountDownTopBig.setText("跳过(0)");
                        }
                        break;
                    case 4:
                        if (mTvCountDownBottom != null) {
                            mTvCountDownBottom.setText("跳过(0)");
                        }
                        break;
                    case 1:
                        if (mTvCountDownTopSmall != null) {
                            mTvCountDownTopSmall.setText("跳过(0)");
                        }
                        break;
                    default:
                        if (mTvCountDownTop != null) {
                            mTvCountDownTop.setText("跳过(0)");
                        }
                        break;
                }
            }
            if (skipListener != null) {
                skipListener.onCountdownFinished();
            }
        }
    }

    private void bindViews(Context context) {
        // Inflates straight into this layout with attachToRoot set, so the returned view is this
        // one and ButterKnife binds against it.
        View splashView = LayoutInflater.from(context).inflate(R.layout.custom_splash_view, this, true);
        ButterKnife.bind(this, splashView);
    }


    /**
     * 展示广告
     *
     * @param showCountDowns 是否显示倒计时
     */
    public void showAd(Activity activity, AdsInfo adsInfo, boolean showCountDowns) {
        Context mContext = context.getApplicationContext();
        // With no network the host is told at once and nothing is loaded.
        if (!NetworkUtils2.isNetworkAvailable(mContext)) {
            if (skipListener != null) {
                skipListener.onAdUnavailable();
            }
            return;
        }
        Cache.Entry adCacheFile;
        AdsInfo adsInfo1 = null;
        // A cached entry under "is_splash_show_gdt" overrides the adsInfo argument; it is stored
        // as JSON text and parsed with the app's Gson.
        if ((adCacheFile = adCache.get("is_splash_show_gdt")) != null && adCacheFile.data != null) {
            adsInfo1 = AppContext.getInstance().getGson().fromJson(new String(adCacheFile.data), AdsInfo.class);
        }

        if (adsInfo1 == null) {
            adsInfo1 = adsInfo;
        }

        // An ad without a GDT id cannot be loaded, so the host is released right away.
        if (adsInfo1==null || TextUtils.isEmpty(adsInfo1.getGdtID())) {
            if (skipListener != null) {
                skipListener.onAdUnavailable();
            }
            return;
        }
        // Only source code 4 leads to a load; every other source ends the splash as unavailable.
        switch (adsInfo1.getFrom()) {
            case 4: {
                // The ad area is 1.5 times the screen width tall (2:3): on a 1080x1920 screen that
                // is 1620 px, which leaves a 300 px bottom bar, and the ad height is passed on in
                // dp.
                int width = (int) (DeviceUtils.getScreenWidthPx(AppContext.getInstance()) * 1.5d);//按照2:3的比例来分割底部高度
                int height = DeviceUtils.px2dp(AppContext.getInstance(), width);
                ViewGroup.LayoutParams params = mRlBotton.getLayoutParams();
                // -1 is MATCH_PARENT.
                params.width = -1;
                params.height = DeviceUtils.getScreenHeightPx(AppContext.getInstance()) - width;
                mRlBotton.setLayoutParams(params);
                AdListenerWrapper adListener = new AdListenerWrapper<>();
                adListener.setAdSize(new ADSize(-1, height));

                // The resolved info, which may come from the cache rather than the argument, goes
                // to loadAd together with ad type 1.
                loadAd(activity, 1, adListener, adsInfo1.getGdtID(), adsInfo1, showCountDowns);
                break;
            }
            default:
                if (skipListener != null) {
                    skipListener.onAdUnavailable();
                }
                break;
        }
    }

    /**
     * 加载广告
     *
     * @param adsInfo        广告信息
     * @param showCountDowns 是否显示倒计时
     */
    public void loadAd(Activity activity, final int adType, final AdListenerWrapper adSize, String posId, AdsInfo adsInfo, boolean showCountDowns) {
        // Stored for showCountDownView, which reads its style.
        this.adsInfo = adsInfo;

        // Timeout: unless this message is removed within 5 s, for example by release, the handler
        // reports the ad as unavailable.
        handler.sendEmptyMessageDelayed(3002, 5000);

        // The ad is rendered into mFMSplashAD, and the SplashAdListener receives this view, the
        // countdown flag and the ad info.
        adManager.loadAd(activity, adType, posId, adSize, mFMSplashAD, false, 1, 0, null,
                new SplashAdListener(this, showCountDowns, adType, adsInfo));

    }

    /**
     * 显示选定界面的倒计时风格
     */
    final void showCountDownView() {
        // Without the adsInfo that loadAd stores, no skip view is shown. The mapping matches
        // setupCountDownStyle: 1 is the small top view, 2 and 3 the top view, 4 and 5 the big top
        // view, 6 and 7 the bottom view, and other styles the top view.
        if (adsInfo != null) {
            switch (adsInfo.getStyle()) {
                case 1:
                    mTvCountDownTopSmall.setVisibility(VISIBLE);
                    break;
                case 2:
                    mTvCountDownTop.setVisibility(VISIBLE);
                    break;
                case 3:
                    mTvCountDownTop.setVisibility(VISIBLE);
                    break;
                case 4:
                    mTvCountDownTopBig.setVisibility(VISIBLE);
                    break;
                case 5:
                    mTvCountDownTopBig.setVisibility(VISIBLE);
                    break;
                case 6:
                    mTvCountDownBottom.setVisibility(VISIBLE);
                    break;
                case 7:
                    mTvCountDownBottom.setVisibility(VISIBLE);
                    break;
                default:
                    mTvCountDownTop.setVisibility(VISIBLE);
                    break;
            }
        }
    }


    @OnClick({R2.id.tv_count_down_top, R2.id.tv_count_down_top_big, R2.id.tv_count_down_top_small, R2.id.tv_count_down_bottom})
    public void onViewClick(View view) {
        // The flag is set first so that a late finish does not overwrite the label. The timer is
        // then cancelled and dropped, so restartCountDown or message 3001 must build a new one.
        skipClicked = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (skipListener != null) {
            skipListener.onClickSkipListener(view);
        }
    }

    /**
     * 按广告风格启动倒计时，并延时显示跳过按钮
     */

    public void setupCountDownStyle(AdsInfo adsInfo) {
        // Each ad style picks the internal style used by the tick labels and the view revealed
        // after 5 s. Styles 2, 5 and 7 reveal the button without a countdown; the others start it
        // after 1 s through message 3001. Example: style 4 sets style 3, starts the timer at 1 s
        // and shows the big top button at 5 s.
        switch (adsInfo.getStyle()) {
            case 1:
                style = 1;
                handler.sendEmptyMessageDelayed(3001, 1000);
                // These runnables go through the same handler, so release removes them as well.
                handler.postDelayed(() -> mTvCountDownTopSmall.setVisibility(VISIBLE), 5000);
                break;
            case 2:
                style = 2;
                handler.postDelayed(() -> mTvCountDownTop.setVisibility(VISIBLE), 5000);
                break;
            case 3:
                style = 2;
                handler.sendEmptyMessageDelayed(3001, 1000);
                handler.postDelayed(() -> mTvCountDownTop.setVisibility(VISIBLE), 5000);
                break;
            case 4:
                style = 3;
                handler.sendEmptyMessageDelayed(3001, 1000);
                handler.postDelayed(() -> mTvCountDownTopBig.setVisibility(VISIBLE), 5000);
                break;
            case 5:
                style = 3;
                handler.postDelayed(() -> mTvCountDownTopBig.setVisibility(VISIBLE), 5000);
                break;
            case 6:
                style = 4;
                handler.sendEmptyMessageDelayed(3001, 1000);
                handler.postDelayed(() -> mTvCountDownBottom.setVisibility(VISIBLE), 5000);
                break;
            case 7:
                style = 4;
                handler.postDelayed(() -> mTvCountDownBottom.setVisibility(VISIBLE), 5000);
                break;
            default:
                style = 2;
                handler.sendEmptyMessageDelayed(3001, 1000);
                handler.postDelayed(() -> mTvCountDownTop.setVisibility(VISIBLE), 5000);
                break;
        }
    }

    /**
     * 暂停倒计时
     */
    public void cancelCountDown() {
        // Cancelling keeps the timer object, so a later 3001 or restartCountDown starts it again
        // from 5.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    /**
     * 重新开始倒计时
     */
    public void restartCountDown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        // A new timer is built every time, even when none existed, so this also works after a skip
        // click has cleared it.
        countDownTimer = new SkipCountDownTimer(splashDuration, 1000L);
        remainingSeconds = 5L;
        countDownTimer.start();
    }

    /**
     * 销毁相关的广告
     */
    public void release() {
        if (adManager != null) {
            adManager.releaseAd();
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (handler != null) {
            // Passing null removes every queued message and posted runnable, including the 3002
            // timeout and the delayed button reveals.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 闪屏广告的回调方法。 开屏广告倒计时结束的跳过和点击的跳过
     */
    public interface OnSplashListener {
        void onClickSkipListener(View view);  //点击跳过

        void onCountdownFinished();  //等待开屏页面显示时间到

        void onAdUnavailable(); //闪屏广告让出了也要结束的跳过
    }

    //闪屏广告开关文件夹
    public void initAdsCache(Context context) {
        // The cache sits in an ads_control folder under the app's private files; initialize scans
        // it on the calling thread, here the constructor's.
        File file = new File(context.getFilesDir(), "ads_control");
        adCache = new DiskBasedCache(file);
        adCache.initialize();
    }

}
