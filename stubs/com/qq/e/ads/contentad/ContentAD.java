/*
 * Stand-in for Tencent GDT ads (com.qq.e), an SDK no registry here serves. Plain: a load answers its
 * listener with one placeholder ad carrying the placement id; an ad shown reports its exposure, a
 * click its click; no network, countdown or rotation of its own.
 * Content feed: each loadAD(page, channel, manual) answers (on the main thread, after the call
 * returns) with one placeholder ad item.
 */
package com.qq.e.ads.contentad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.qq.e.ads.ContentAdType;
import com.qq.e.ads.nativ.MediaListener;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeMediaADData;

import java.util.ArrayList;
import java.util.List;

public class ContentAD {

    public interface ContentADListener {
        void onContentADLoaded(List<ContentAdData> list);

        void onContentADStatusChanged(ContentAdData data);

        void onNoContentAD(int errorCode);

        void onContentADError(ContentAdData data, int errorCode);

        void onADVideoLoaded(ContentAdData data);
    }

    private final String posId;
    private final ContentADListener listener;

    public ContentAD(Context context, String appId, String posId, ContentADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(int page, int channel, boolean manual) {
        List<ContentAdData> items = new ArrayList<>();
        items.add(new PlaceholderAd(posId));
        new Handler(Looper.getMainLooper()).post(() -> listener.onContentADLoaded(items));
    }

    /** The placeholder ad item: the placement id as title, no images, no video. */
    static class PlaceholderAd implements NativeMediaADData {
        final String posId;

        PlaceholderAd(String posId) {
            this.posId = posId;
        }

        @Override
        public ContentAdType getType() {
            return ContentAdType.AD;
        }

        @Override
        public String getTitle() {
            return posId;
        }

        @Override
        public String getDesc() {
            return "";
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
        public boolean isVideoAD() {
            return false;
        }

        @Override
        public boolean isVideoLoaded() {
            return false;
        }

        @Override
        public boolean isPlaying() {
            return false;
        }

        @Override
        public void preLoadVideo() {
        }

        @Override
        public void bindView(MediaView view, boolean useCustomController) {
        }

        @Override
        public void play() {
        }

        @Override
        public void setMediaListener(MediaListener listener) {
        }

        @Override
        public void setVolumeOn(boolean on) {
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
