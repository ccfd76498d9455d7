/*
 * Passes native express ad SDK events on to the app's AdCallback and places loaded ad views into a
 * container. On load it clears the container and shows the first ad. With showMultiple, it
 * schedules the later ads on the loader's handler so that each one replaces the previous one after
 * a fixed interval. The loader's adView field is shared state and holds the ad last put into the
 * container, so releaseAd can destroy it and drop pending swaps. When rendering succeeds, the
 * configured dp padding is applied to the container.
 */
package com.base.movie.manager;

import android.view.ViewGroup;

import com.base.movie.AppContext;
import com.base.movie.view.activity.AdCallback;
import com.base.movie.view.activity.AdLoadCallback2;
import com.base.movie.view.activity.DeviceUtils;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

class NativeAdListener implements NativeExpressAD.NativeExpressADListener {
    final NativeAdLoader loader;
    final AdCallback callback;
    final ViewGroup container;
    /**
     * When true, the loaded ads take turns in the container; when false, only the first one is
     * shown.
     */
    final boolean showMultiple;
    /**
     * Upper limit on how many ads are shown in turn; fewer are shown if the SDK returns a shorter
     * list.
     */
    final int count;
    /**
     * Gap between consecutive ads in seconds, converted to milliseconds when the swaps are
     * scheduled.
     */
    final int intervalSeconds;
    /**
     * Gives the padding values in dp; when null, the container padding is left unchanged.
     */
    final AdLoadCallback2 paddingConfig;

    NativeAdListener(NativeAdLoader loader, AdCallback callback, ViewGroup container, boolean showMultiple,
                     int count, int intervalSeconds, AdLoadCallback2 paddingConfig) {
        this.loader = loader;
        this.callback = callback;
        this.container = container;
        this.showMultiple = showMultiple;
        this.count = count;
        this.intervalSeconds = intervalSeconds;
        this.paddingConfig = paddingConfig;
    }

    @Override
    public void onNoAD(AdError adError) {
        if (callback != null) {
            callback.onNoAd(adError);
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // Clears earlier ad views so only the new ad is visible.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (showMultiple) {
            // Every returned view is rendered up front, before any of them is placed.
            for (NativeExpressADView adView : list) {
                adView.render();
            }
            if (list.size() > 0) {
                // Destroys the previous ad and cancels swaps still pending from an earlier load
                // before the new first ad takes over.
                loader.releaseAd();
                loader.adView = list.get(0);
                loader.adView.render();
                container.addView(loader.adView);
                // show the remaining ads one after another
                for (int i = 1; i < count; i++) {
                    // Stops early when the SDK returned fewer ads than count; with count 3 and two
                    // ads, only one swap is scheduled.
                    if (list.size() <= i) {
                        break;
                    }

                    final int position = i;
                    // The delay grows with the index so swaps run one after another. With
                    // intervalSeconds 5, the second ad appears at 5000 ms and the third at 10000
                    // ms.
                    final int delay = i * intervalSeconds * 1000;
                    final List<NativeExpressADView> listCopy = list;
                    final ViewGroup containerCopy = container;
                    // Each swap destroys the ad held in loader.adView before showing the next one,
                    // so the container holds one ad view at a time.
                    loader.handler.postDelayed(() -> {
                        containerCopy.removeAllViews();
                        loader.adView.destroy();
                        loader.adView = listCopy.get(position);
                        listCopy.get(position).render();
                        containerCopy.addView(listCopy.get(position));
                    }, delay);
                }
            }
        } else {
            if (list.size() > 0) {
                loader.releaseAd();
                loader.adView = list.get(0);
                loader.adView.render();
                container.addView(loader.adView);
            }
        }
        // onAdLoaded is reported even when the list is empty and nothing was added.
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        if (paddingConfig != null) {
            // Each side is converted from dp to pixels with the app context, so the padding scales
            // with screen density.
            int paddingLeft = DeviceUtils.dp2px(AppContext.getInstance(), paddingConfig.getPaddingLeft());
            int paddingRight = DeviceUtils.dp2px(AppContext.getInstance(), paddingConfig.getPaddingRight());
            int paddingTop = DeviceUtils.dp2px(AppContext.getInstance(), paddingConfig.getPaddingTop());
            int paddingBottom = DeviceUtils.dp2px(AppContext.getInstance(), paddingConfig.getPaddingBottom());
            container.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        if (callback != null) {
            callback.onShow();
        }
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        if (callback != null) {
            callback.onAdClosed(adView);
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {

    }

    @Override
    public void onADExposure(NativeExpressADView adView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {

    }
}
