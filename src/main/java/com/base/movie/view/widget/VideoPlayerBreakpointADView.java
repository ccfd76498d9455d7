package com.base.movie.view.widget;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.manager.NativeAdLoader;
import com.base.movie.manager.NativeAdLoader2;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.net.bean.PlayingAdsInfo;
import com.base.movie.view.activity.AdCallback;
import com.base.movie.view.activity.AdListenerWrapper;
import com.qq.e.ads.nativ.ADSize;

/**
 * The ad the player shows over a paused video (loadAd) or in a break during play (loadPlayingAd):
 * an SDK ad for source 4, a picture ad for source 2. The break ends through breakpointListener.
 */
public class VideoPlayerBreakpointADView extends RelativeLayout {

    @BindView(R.id.fl_breakpoint_ad)
    FrameLayout mFMBreakpointAD;
    @BindView(R.id.iv_ad_content)
    ImageView mContentImageView;
    @BindView(R.id.iv_ad_tag)
    View mAdTag;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    BreakpointADListener breakpointListener;
    private NativeAdLoader adManager;
    private CountDownTimer skipTimer;

    public VideoPlayerBreakpointADView(Context context) {
        super(context);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_breakpoint_ad_view, this, true));
    }

    public void setOnVideoPlayerBreakpointADListener(BreakpointADListener listener) {
        this.breakpointListener = listener;
    }

    /**
     * The pause ad; it stays until closed.
     */
    public void loadAd(Activity activity, AdsInfo adsInfo, boolean isTablet, Activity context, boolean showCount) {
        load(activity, adsInfo.getFrom(), adsInfo.getGdtID(), new VideoPlayerBreakpointADListener(this));
    }

    /**
     * The ad of a break in play; showCount counts it against the day's show_num.
     */
    public void loadPlayingAd(Activity activity, PlayingAdsInfo adsInfo, boolean isTablet, Activity context, boolean showCount) {
        load(activity, adsInfo.getFromInt(), adsInfo.getPid(), new VideoPlayerBreakpointADCallback(this, showCount, adsInfo));
    }

    private void load(Activity activity, int from, String posId, AdCallback callback) {
        // Controls of an earlier ad go away; each callback shows the ones its ad needs.
        cancelSkipCountDown();
        mTvSkip.setVisibility(GONE);
        mIvClose.setVisibility(GONE);
        mAdTag.setVisibility(GONE);
        mContentImageView.setVisibility(GONE);
        if (adManager != null) adManager.releaseAd();
        switch (from) {
            case 4:
                AdListenerWrapper<ADSize> adSize = new AdListenerWrapper<>();
                adSize.setAdSize(new ADSize(-1, -2));
                adManager = new NativeAdLoader();
                adManager.loadAd(activity, 1, posId, adSize, mFMBreakpointAD, false, 1, 0, null, callback);
                break;
            case 2:
                mContentImageView.setVisibility(VISIBLE);
                mAdTag.setVisibility(VISIBLE);
                new NativeAdLoader2().loadNativeAd(1, posId, mContentImageView, false, 1, 0, callback);
                break;
            default:
                // No ad for this source: the break ends as a failed load.
                callback.onNoAd(null);
                break;
        }
    }

    /**
     * Counts ad_duration seconds down on the skip label; the break ends when it runs out.
     */
    public void showSkipCountDown(PlayingAdsInfo adInfo) {
        cancelSkipCountDown();
        int seconds = Integer.parseInt(adInfo.getAd_duration());
        mTvSkip.setText(seconds + "s");
        skipTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSkip.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (breakpointListener != null) {
                    breakpointListener.onAdFinished();
                }
            }
        };
        skipTimer.start();
    }

    public void cancelSkipCountDown() {
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
    }

    @OnClick(R.id.iv_close)
    public void onCloseAd() {
        cancelSkipCountDown();
        if (adManager != null) adManager.releaseAd();
        if (breakpointListener != null) {
            breakpointListener.onCloseClicked();
        }
    }

    public interface BreakpointADListener {
        void onAdFinished();

        void onAdLoadFailed();

        void onCloseClicked();
    }
}
