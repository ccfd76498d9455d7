/*
 * Fills one slot of a home pager with an ad fetched through an RxJava stream. Each instance is
 * tied to one position in the shared videos and titles lists and to one image view. When a
 * PhAdResult arrives, the first ad's fields are copied into that VideoInfo, its title replaces the
 * slot's title, its thumbnail is drawn into the image view, and a page view is reported through
 * the adapter's ad service. Errors and completion are ignored, so a failed request leaves the slot
 * as it was.
 */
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

import java.util.List;

class AdResponseObserver implements Observer {
    final int position;
    final Context context;
    final ImageView imageView;
    final HomePagerAdapter adapter;
    final List<VideoInfo> videos;
    final List<String> titles;

    AdResponseObserver(HomePagerAdapter adapter, List<VideoInfo> videos, List<String> titles, int i, Context context2, ImageView imageView2) {
        this.adapter = adapter;
        this.videos = videos;
        this.titles = titles;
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
        // The raw Observer type makes the item an Object, so anything here other than a PhAdResult
        // or null throws ClassCastException.
        handleAdResult((PhAdResult) obj);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public void handleAdResult(PhAdResult phAdResult) {
        // Once the hosting activity is gone or destroyed, nothing is written, so late responses
        // are dropped; adapter.activity must be an Activity for this cast.
        if (adapter.activity != null && !((Activity) adapter.activity).isDestroyed()) {
            // The position must be within videos, or this throws.
            VideoInfo videoInfo = videos.get(position);
            // Only a response with code 1 and at least one ad is used; every other case returns
            // without changing anything.
            if (!(phAdResult == null || phAdResult.getCode() != 1 || phAdResult.getData() == null || phAdResult.getData().getAds() == null || phAdResult.getData().getAds().size() <= 0)) {
                AdInfo adInfo = phAdResult.getData().getAds().get(0);
                ResourceInfo resource = adInfo.getResource();
                if (resource != null) {
                    videoInfo.setAdsGp(adInfo.getGp());
                    videoInfo.setDownloadUrl(adInfo.getDownloadUrl());
                    videoInfo.setAdsImgId(resource.getId());
                    videoInfo.setAdsPlanId(adInfo.getPlanid());
                    videoInfo.setAdsUrl(adInfo.getUrl());
                    videoInfo.setZoneId(adInfo.getZoneid());
                    videoInfo.setAdsImgUrl(resource.getThumb());
                    titles.set(position, adInfo.getTitle());
                    if (context != null) {
                        Glide.with(context).load(resource.getThumb()).into(imageView);
                    }
                    if (adapter.adService != null) {
                        // The page view is reported only after the ad data has been copied in, and
                        // it uses the source value already stored on the VideoInfo.
                        adapter.adService.reportPv(resource.getId(), adInfo.getPlanid(), adInfo.getZoneid(), videoInfo.getFrom());
                    }
                }
            }
        }
    }
}
