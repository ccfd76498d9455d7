/*
 * Loads native express ads into a container and fetches the ads control configuration. loadAd
 * returns silently when ads are turned off, when examine mode is on, or when posId, the listener
 * wrapper, the container or the callback is missing. Only sourceType 1 triggers a load. A
 * NativeAdListener then fills the container and writes into adView and handler, which releaseAd
 * uses to destroy the shown ad and cancel pending swaps. requestAdsControl runs the config request
 * on the IO scheduler and hands the result to AdsConfigSaver.
 */
package com.base.movie.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.base.movie.AppConfig;
import com.base.movie.AppContext;
import com.base.movie.view.activity.AdCallback;
import com.base.movie.view.activity.AdListenerWrapper;
import com.base.movie.view.activity.AdLoadCallback2;
import com.base.movie.view.activity.ApiService;
import com.base.movie.view.activity.ServiceFactory;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import io.reactivex.schedulers.Schedulers;

public class NativeAdLoader {

    /**
     * Bound to the looper of the thread that builds the loader, so the scheduled ad swaps run on
     * that thread.
     */
    Handler handler = new Handler();

    /**
     * The ad last placed in the container; NativeAdListener sets it and releaseAd destroys it.
     */
    NativeExpressADView adView;

    public void loadAd(final Activity activity,
                       final int sourceType,
                       final String posId,
                       final AdListenerWrapper listenerWrapper,
                       final ViewGroup container,
                       final boolean showMultiple,
                       final int count,
                       final int intervalSeconds,
                       AdLoadCallback2 paddingConfig,
                       final AdCallback callback) {

        boolean isNoAd = AppContext.getBoolean2("is_no_ad", false);
        // Falls back to AppConfig.examineFlag when the setting has not been stored.
        boolean isExamine = AppContext.getBoolean2("SP_KEY_IS_EXAMINE", AppConfig.examineFlag);
        if (isNoAd || isExamine)
            return;
        if (TextUtils.isEmpty(posId)) return;

        if (listenerWrapper == null) {
            return;
        }
        if (container == null) {
            return;
        }
        if (callback == null) {
            return;
        }

        if (sourceType == 1) {
            // Clears the previous ad and its pending swaps before a new request starts.
            releaseAd();

            NativeExpressAD.NativeExpressADListener listener =
                    new NativeAdListener(this, callback,
                            container, showMultiple,
                            count, intervalSeconds,
                            paddingConfig);
            String appId = AppConfig.adAppId;
            // Falls back to the application context when no activity is given.
            Context context=activity;
            if(context==null){
                context=AppContext.getInstance();
            }
            NativeExpressAD nativeExpressAD =
                    new NativeExpressAD(context, (ADSize) listenerWrapper.getAdSize(), appId, posId,
                            listener);
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true)
                    .build();
            nativeExpressAD.setVideoOption(videoOption);
            // Asks the SDK for count ads, the same number the listener will take turns through.
            nativeExpressAD.loadAD(count);
        }
    }

    public void requestAdsControl(Context context, String URL, String fileName) {
        final NativeAdLoader nativeAdLoader = this;
        // Both subscription and delivery use the IO scheduler, so AdsConfigSaver writes to disk
        // off the main thread.
        ServiceFactory.create(ApiService.class)
                .getAdsInfo(URL)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new AdsConfigSaver(nativeAdLoader, context, fileName));
    }

    /**
     * Can be called repeatedly. removeCallbacksAndMessages(null) drops every pending task on the
     * handler, including scheduled ad swaps.
     */
    public void releaseAd() {
        if (adView != null) {
            adView.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void pauseAd() {
    }


}
