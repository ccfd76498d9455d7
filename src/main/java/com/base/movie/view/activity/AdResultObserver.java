package com.base.movie.view.activity;

import com.base.movie.R;
import com.base.movie.net.bean.AdInfo;
import com.base.movie.net.bean.PhAdResult;
import com.base.movie.net.bean.ResourceInfo;
import com.base.movie.net.bean.subject.SjVideo;
import com.bumptech.glide.Glide;

import android.widget.ImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Fills one own-ad row of a list (the film depot's, a subject's) from the first ad of the response: the
 * row's SjVideo gets the fields its click reads, the row's image shows the picture, and the show is reported.
 */
class AdResultObserver implements Observer<PhAdResult> {
    final ImageView adsView;
    final AdApi adApi;
    final SjVideo video;

    AdResultObserver(ImageView adsView, AdApi adApi, SjVideo video) {
        this.adsView = adsView;
        this.adApi = adApi;
        this.video = video;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(PhAdResult result) {
        // Any other code, missing data or an ad without a resource leaves the row unchanged.
        if (result == null || result.getCode() != 1 || result.getData() == null) {
            return;
        }
        List<AdInfo> ads = result.getData().getAds();
        if (ads == null || ads.size() <= 0) return;
        AdInfo ad = ads.get(0);
        ResourceInfo resourceInfo = ad.getResource();
        if (resourceInfo == null) {
            return;
        }
        video.setAdsImgUrl(resourceInfo.getThumb());
        video.setAdsGp(ad.getGp());
        video.setAdDownloadUrl(ad.getDownloadUrl());
        video.setAdsImgId(resourceInfo.getId());
        video.setAdsPlanId(ad.getPlanid());
        video.setAdsUrl(ad.getUrl());
        video.setZoneId(ad.getZoneid());
        Glide.with(adsView.getContext()).load(resourceInfo.getThumb())
                .placeholder(R.drawable.image_ad_placeholder)
                .error(R.drawable.image_ad_placeholder)
                .into(adsView);
        if (adApi != null) {
            adApi.reportPv(resourceInfo.getId(), ad.getPlanid(), ad.getZoneid(), video.getAdsFrom());
        }
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {

    }
}
