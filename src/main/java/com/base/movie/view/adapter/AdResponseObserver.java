package com.base.movie.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.base.movie.db.bean.VideoInfo;
import com.base.movie.net.bean.AdInfo;
import com.base.movie.net.bean.PhAdResult;
import com.base.movie.net.bean.ResourceInfo;
import com.bumptech.glide.Glide;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Fills one banner slot with an ad returned by the server. Errors and completion are ignored.
 */
class AdResponseObserver implements Observer {
    final int position;
    final Context context;
    final ImageView imageView;
    final HomePagerAdapter$2 parentAdapter;

    AdResponseObserver(HomePagerAdapter$2 homePagerAdapter$2, int i, Context context2, ImageView imageView2) {
        parentAdapter = homePagerAdapter$2;
        position = i;
        context = context2;
        imageView = imageView2;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(Object obj) {
        handleAdResult((PhAdResult) obj);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public void handleAdResult(PhAdResult phAdResult) {
        // The context must be an Activity; nothing happens once it is destroyed.
        if (parentAdapter.this$0.context != null && !((Activity) parentAdapter.this$0.context).isDestroyed()) {
            // The position must be within val$mItemVideoData, or this throws.
            VideoInfo videoInfo = (VideoInfo) parentAdapter.val$mItemVideoData.get(position);
            // Only code 1 with at least one ad is used; any other response leaves the slot
            // unchanged.
            if (!(phAdResult == null || phAdResult.getCode() != 1 || phAdResult.getData() == null || phAdResult.getData().getAds() == null || phAdResult.getData().getAds().size() <= 0)) {
                // Uses only the first ad.
                AdInfo adInfo = phAdResult.getData().getAds().get(0);
                ResourceInfo resource = adInfo.getResource();
                // An ad without a resource is dropped entirely.
                if (resource != null) {
                    videoInfo.setAdsGp(adInfo.getGp());
                    videoInfo.setDownloadUrl(adInfo.getDownloadUrl());
                    videoInfo.setAdsImgId(resource.getId());
                    videoInfo.setAdsPlanId(adInfo.getPlanid());
                    videoInfo.setAdsUrl(adInfo.getUrl());
                    videoInfo.setZoneId(adInfo.getZoneid());
                    videoInfo.setAdsImgUrl(resource.getThumb());
                    // Replaces the banner title at the same index as the video it overwrites.
                    parentAdapter.val$titles.set(position, adInfo.getTitle());
                    if (context != null) {
                        Glide.ʼ(context).ʻ(resource.getThumb()).ʻ(imageView);
                    }
                    // The show is reported only when an adService is available.
                    if (parentAdapter.this$0.adService != null) {
                        parentAdapter.this$0.adService.reportAdShow(resource.getId(), adInfo.getPlanid(), adInfo.getZoneid(), videoInfo.getFrom());
                    }
                }
            }
        }
    }
}
