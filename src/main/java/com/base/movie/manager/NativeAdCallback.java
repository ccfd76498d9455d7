/*
 * Native ad listener that fills one ImageView and reports to an AdCallback. In rotate mode it
 * schedules count updates on the loader's handler, interval seconds apart, each swapping the ad
 * icon and its click handler. Otherwise it shows the first ad's large image once. Empty loads and
 * errors go to onNoAd.
 */
package com.base.movie.manager;

import android.widget.ImageView;

import com.base.movie.AppContext;
import com.base.movie.view.activity.AdCallback;
import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class NativeAdCallback implements NativeAD.NativeAdListener {
    NativeAdCallback(NativeAdLoader2 nativeAdLoader, AdCallback adCallback, boolean rotate, int count, ImageView imageView, int interval) {
        loader = nativeAdLoader;
        listener = adCallback;
        this.rotate = rotate;
        this.count = count;
        this.imageView = imageView;
        this.interval = interval;
    }

    final NativeAdLoader2 loader;
    final AdCallback listener;
    final boolean rotate;
    final int count;
    final ImageView imageView;
    final int interval;

    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        // A null or empty list reports onNoAd with a null error rather than an AdError.
        if (list == null || list.size() < 1) {
            listener.onNoAd(null);
        } else {
            if (rotate) {
                for (int i = 0; i < count; i++) {
                    // When fewer ads arrive than count, missing slots reuse the first ad. For
                    // example, count 3 with 2 ads shows ad 0, ad 1, then ad 0.
                    final NativeADDataRef nativeADDataRef = (list.size() > i) ? list.get(i) : list.get(0);
                    final ImageView ad_imageView = imageView;
                    final AdCallback adCallback = listener;
                    loader.handler.postDelayed(() -> {
                        Glide.with(AppContext.getInstance()).load(nativeADDataRef.getIconUrl()).crossFade().into(ad_imageView);
                        nativeADDataRef.onExposured(ad_imageView);
                        ad_imageView.setOnClickListener(view -> {
                            nativeADDataRef.onClicked(view);
                            adCallback.onAdClicked();
                        });

                    }, interval * i * 1000);
                }
            } else {
                // The single-ad path loads getImgUrl, while rotation loads getIconUrl.
                final NativeADDataRef nativeADDataRef = list.get(0);
                Glide.with(AppContext.getInstance()).load(nativeADDataRef.getImgUrl()).crossFade().into(imageView);
                nativeADDataRef.onExposured(imageView);
                final ImageView ad_imageView = imageView;
                final AdCallback adCallback = listener;
                ad_imageView.setOnClickListener(view -> {
                    nativeADDataRef.onClicked(view);
                    adCallback.onAdClicked();
                });
            }

            // Called right after scheduling, so in rotate mode it fires before the delayed slots
            // run.
            listener.onShow();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        listener.onNoAd(adError);
    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {
        listener.onNoAd(adError);
    }
}
