/*
 * Receives one ad-query result from an RxJava stream and applies its first ad to a list row. The
 * ad's fields are copied into the row's VideoInfo, its thumbnail is loaded into the holder's ad
 * view with Glide, and a page view is reported through the fragment's ads service. onNext casts
 * each item to PhAdResult, so the stream must emit only that type. Errors go to ErrorReporter. A
 * result that fails any check leaves both the row data and the view untouched.
 */
package com.base.movie.view.fragment;

import com.base.movie.R;
import com.base.movie.net.bean.AdInfo;
import com.base.movie.net.bean.PhAdResult;
import com.base.movie.net.bean.ResourceInfo;
import com.base.movie.db.bean.VideoInfo;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.StringUtils;
import com.bumptech.glide.Glide;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

class AdLoadObserver implements Observer {

    final VideoSortFragment.AdsHolder holder;
    final VideoInfo videoInfo;

    AdLoadObserver(VideoSortFragment.AdsHolder holder, VideoInfo videoInfo) {
        this.holder = holder;
        this.videoInfo = videoInfo;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object phAdResult) {
        handleAdResult((PhAdResult) phAdResult);
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {

    }

    public void handleAdResult(PhAdResult result) {
        // Only code 1 with a non-null data block and a non-null ad list is accepted; an empty list
        // also ends here with no change.
        if (result.getCode() == 1 && result.getData() != null && result.getData().getAds() != null) {
            List<AdInfo> adInfoList = result.getData().getAds();
            if (adInfoList.size() > 0) {
                // Only the first ad is used; any further ads in the list are ignored.
                AdInfo adInfo = adInfoList.get(0);
                if (adInfo != null) {
                    ResourceInfo resourceInfo = adInfo.getResource();
                    if (resourceInfo != null && !StringUtils.isEmpty(resourceInfo.getThumb())) {
                        // The VideoInfo is filled before the activity check, so the row keeps the
                        // ad data even when the fragment has detached and no image is loaded.
                        videoInfo.setAdsGp(adInfo.getGp());
                        videoInfo.setDownloadUrl(adInfo.getDownloadUrl());
                        videoInfo.setAdsImgUrl(resourceInfo.getThumb());
                        videoInfo.setAdsImgId(resourceInfo.getId());
                        videoInfo.setAdsUrl(adInfo.getUrl());
                        // Glide.with needs a live activity; when it is gone the method stops here,
                        // which also skips the page-view report.
                        if (holder.fragment.getActivity() == null) {
                            return;
                        }
                        Glide.with(holder.fragment.getActivity())
                                .load(resourceInfo.getThumb())
                                .placeholder(R.drawable.image_ad_placeholder)
                                .error(R.drawable.image_ad_placeholder)
                                .crossFade()
                                .into(holder.mAdsView);
                        // The report is sent once per handled result, after the image request is
                        // started, and is skipped when no ads service is set.
                        if (holder.fragment.adsService != null) {
                            holder.fragment.adsService.reportPv(resourceInfo.getId(), adInfo.getPlanid(), adInfo.getZoneid(), videoInfo.getFrom());
                        }
                    }
                }
            }
        }
    }
}
