/*
 * Popup that hosts a native interstitial ad inside a frame view. loadAd picks an ad style from the
 * ad's source and hands the frame, the sizes and a listener to a new NativeAdLoader. Close taps go
 * to the caller's InsertAdListener instead of dismissing the popup here. handleAdAction and
 * refreshAd pass work to the current loader once one exists.
 */
package com.base.movie.view.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.movie.R;
import com.base.movie.manager.NativeAdLoader;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.view.activity.AdListenerWrapper;
import com.qq.e.ads.nativ.ADSize;

/**
 * 插屏广告
 */

public class InsertScreenADPopupWindow extends BasePopupWindow {

    @BindView(R.id.fl_ad_img_view) public FrameLayout mFMADImgView;
    @BindView(R.id.iv_insert_ad_close) public ImageView mIvInsertADClose;
    /**
     * The caller's callbacks, replaced on every loadAd call. Close taps are ignored while it is
     * null.
     */
    InsertAdListener listener;
    private NativeAdLoader adManager;
    private Activity activity;

    /**
     * Releases the current loader's ad, and does nothing before the first load.
     */
    public void refreshAd() {
        if (adManager != null) adManager.releaseAd();
    }

    public InsertScreenADPopupWindow(Activity context, boolean isCenter) {
        super(context, isCenter);
        activity = context;
        // The layout is inflated and bound in the constructor, so mFMADImgView exists before
        // loadAd passes it on.
        initContentView();
    }

    private void initContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.custom_insert_screent_view, null);
        setContentView(contentView);
        ButterKnife.bind(this, getContentView());
    }

    /**
     * 广告加载
     *
     * @param ads 广告信息
     * @param showAtLocation 显示方式
     */
    public void loadAd(AdsInfo ads, boolean showAtLocation, int screenWidth, int screenHeight, int adWidth, int adHeight,
        InsertAdListener listener) {
        this.listener = listener;
        String gdtId = ads.getGdtID();
        // With an empty id nothing is requested. The popup is dismissed, and the stored listener
        // is not called on this path.
        if (TextUtils.isEmpty(gdtId)) {
            dismiss();
            return;
        }
        AdListenerWrapper adlistener = new AdListenerWrapper();
        // Source 4 loads style 1 and source 7 loads style 3. Any other source loads no ad and
        // calls no callback.
        if (ads.getFrom() == 4) {
            adlistener.setAdSize(new ADSize(adWidth, adHeight));
            showNativeAd(activity, 1, gdtId, adlistener, showAtLocation, screenWidth,
                    screenHeight);
        } else if (ads.getFrom() == 7) {
            adlistener.setAdSize(new ADSize(adWidth, adHeight));
            showNativeAd(activity, 3, gdtId, adlistener, showAtLocation, screenWidth,
                    screenHeight);
        }
    }

    @OnClick(R.id.iv_insert_ad_close) public void onCloseView(View view) {
        if (listener != null) listener.onAdClose();
    }

    public void showNativeAd(Activity activity, int adStyle, String pid, AdListenerWrapper adlistener,
        boolean showAtLocation, int screenWidth, int screenHeight) {
        // Each call creates a fresh loader, which refreshAd and handleAdAction then use.
        adManager = new NativeAdLoader();
        // The ad listener is given this window, so ad events can reach it.
        InsertScreenAdListener listener = new InsertScreenAdListener(this);
        adManager.loadAd(activity, adStyle, pid, adlistener, mFMADImgView, showAtLocation, screenWidth, screenHeight,
                null, listener);
    }

    public void handleAdAction(Context context, String adId, String adSkipUrl) {
        // Passes the ad id and skip URL to the loader. Before any ad has been loaded, the call is
        // ignored.
        if (adManager != null) adManager.requestAdsControl(context, adId, adSkipUrl);
    }

    /**
     * Callbacks for the ad's show, click, close and error events. Within this class only onAdClose
     * is called, and only from the close button.
     */
    public interface InsertAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onAdError();
    }
}
