/*
 * A FrameLayout that hosts native feed ads in a bound container and hands loading, reporting and
 * release to one NativeAdLoader. loadAd releases any previous ad, then branches on
 * adsInfo.getFrom(): 5 does nothing, 6 calls the listener at once with a null error, 7 loads with
 * provider type 3, and any other value loads with provider type 1. Both loading branches pass the
 * requested size through an AdListenerWrapper and go through loadGdtAd, which places the ad into
 * mFMFlowMediaAD.
 */
package com.base.movie.view.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.movie.R;
import com.base.movie.manager.NativeAdLoader;
import com.base.movie.net.bean.AdsInfo;
import com.base.movie.view.activity.AdError2;
import com.base.movie.view.activity.AdListenerWrapper;
import com.base.movie.view.activity.AdLoadCallback2;
import com.qq.e.ads.nativ.ADSize;

public class FlowMediaADView extends FrameLayout {

    @BindView(R.id.fm_flow_media_ad)
    FrameLayout mFMFlowMediaAD;

    /**
     * Stored on each loadAd call that has a non-null adsInfo, replacing the previous listener.
     */
    FlowAdListener listener;

    /**
     * Created together with the view and reused for every load; destroy releases its ad but keeps
     * the loader.
     */
    public NativeAdLoader adManager = new NativeAdLoader();

    public FlowMediaADView(@NonNull Context context) {
        this(context, null);
    }

    public FlowMediaADView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.custom_flow_media_ad_view, this, true));
    }

    public void loadAd(Activity activity, AdsInfo adsInfo, int width, int height,int adSource, boolean refresh, int videoSoundSetting, AdLoadCallback2 callBack, FlowAdListener listener) {
        // A null adsInfo returns before the listener is stored or the previous ad is released.
        if (adsInfo == null) return;
        this.listener = listener;
        destroy();
        String adId = adsInfo.getGdtID();
        // An empty id still releases the previous ad, then calls the listener with a null error
        // and loads nothing.
        if (TextUtils.isEmpty(adId)) {
            if (listener != null) listener.onAdLoaded(null);
            return;
        }
        // Only the two loading branches set a size on the wrapper.
        AdListenerWrapper listenerWrapper = new AdListenerWrapper();
        switch (adsInfo.getFrom()) {
            case 5:
                break;
            case 6:
                if (listener != null) listener.onAdLoaded(null);
                break;
            case 7:
                listenerWrapper.setAdSize(new ADSize(width, height));
                loadGdtAd(activity, 3, adId, listenerWrapper, refresh,adSource, videoSoundSetting, callBack);
                break;
            default:
                listenerWrapper.setAdSize(new ADSize(width, height));
                loadGdtAd(activity, 1, adId, listenerWrapper, refresh,adSource, videoSoundSetting, callBack);
                break;
        }
    }

    public interface FlowAdListener {
        void onAdLoaded(AdError2 error);

        void onAdShow();

        void onAdClosed();

        void onAdClick();
    }

    public void loadGdtAd(Activity activity, int adProviderType, String adId, AdListenerWrapper listenerWrapper, boolean refresh,int adSource, int videoSoundSetting, AdLoadCallback2 callBack) {
        // A new FlowMediaADListener built around this view is passed with each load, along with
        // the container the ad is shown in.
        adManager.loadAd(activity, adProviderType, adId, listenerWrapper, mFMFlowMediaAD,refresh,adSource, videoSoundSetting, callBack, new FlowMediaADListener(this));

    }

    public void report(Context context, String url, String gunid) {
        if (adManager != null) {
            // Passes url and gunid to the loader's requestAdsControl without changing them.
            adManager.requestAdsControl(context, url, gunid);
        }
    }

    public void destroy() {
        if (adManager != null) {
            adManager.releaseAd();
        }
    }

}
