/*
 * Handles the result of a native ad request for one pager slot. The first returned ad is stored on
 * the slot's VideoInfo. When that ad and the context both exist, its image is loaded into the
 * slot's image view with a placeholder on failure, the slot's title is replaced by a labelled ad
 * title, and the exposure is reported against that view. No-ad results and ad errors leave the
 * slot unchanged.
 */
package com.base.movie.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.base.movie.R;
import com.base.movie.db.bean.VideoInfo;
import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class NativeAdListenerImpl implements NativeAD.NativeAdListener {
    final HomePagerAdapter adapter;
    final VideoInfo info;
    final Context context;
    final ImageView imageView;
    final List titles;
    final int index;

    NativeAdListenerImpl(HomePagerAdapter adapter2, VideoInfo videoInfo, Context context2, ImageView imageView2, List list, int i) {
        adapter = adapter2;
        info = videoInfo;
        context = context2;
        imageView = imageView2;
        titles = list;
        index = i;
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        if (list.size() > 0) {
            NativeADDataRef nativeADDataRef = list.get(0);
            // This runs before the null check, so a null first entry is stored on the VideoInfo as
            // well.
            info.setNativeADDataRef(nativeADDataRef);
            if (nativeADDataRef != null && context != null) {
                Glide.with(context.getApplicationContext()).load(nativeADDataRef.getImgUrl()).error(R.drawable.image_ad_placeholder).into(imageView);
                titles.set(index, "广告: " + nativeADDataRef.getTitle());
                nativeADDataRef.onExposured(imageView);
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {
    }
}
