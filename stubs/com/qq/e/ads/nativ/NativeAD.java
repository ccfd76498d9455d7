/*
 * Stand-in for Tencent GDT ads (com.qq.e), an SDK no registry here serves. Plain: a load answers its
 * listener with one placeholder ad carrying the placement id; an ad shown reports its exposure, a
 * click its click; no network, countdown or rotation of its own.
 * Native (data) ads: loadAD(count) answers (on the main thread, after the call returns) with one
 * placeholder NativeADDataRef.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeAD {

    public interface NativeAdListener {
        void onADLoaded(List<NativeADDataRef> list);

        void onNoAD(AdError error);

        void onADStatusChanged(NativeADDataRef ad);

        void onADError(NativeADDataRef ad, AdError error);
    }

    private final String posId;
    private final NativeAdListener listener;

    public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int count) {
        List<NativeADDataRef> ads = new ArrayList<>();
        ads.add(new PlaceholderAd(posId));
        new Handler(Looper.getMainLooper()).post(() -> listener.onADLoaded(ads));
    }

    /** The placeholder ad: the placement id as title, no images. */
    static class PlaceholderAd implements NativeADDataRef {
        final String posId;

        PlaceholderAd(String posId) {
            this.posId = posId;
        }

        @Override
        public String getTitle() {
            return posId;
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public String getImgUrl() {
            return null;
        }

        @Override
        public void onExposured(View view) {
            Log.i("GDT", "exposure " + posId);
        }

        @Override
        public void onClicked(View view) {
            Log.i("GDT", "click " + posId);
        }
    }
}
