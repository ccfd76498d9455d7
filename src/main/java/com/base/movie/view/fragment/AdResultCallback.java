/*
 * Handles a banner ad response for MyFragment. It uses the first ad only when that ad has a
 * thumbnail that StringUtils.isValid accepts. It stores the ad on the fragment's adInfo,
 * resourceInfo and selectedIndex fields. If the ad differs from the one already shown, it also
 * reveals the ad area, loads the image with Glide and sends a page-view report. A repeat of the
 * current ad still rewrites adInfo and resourceInfo before it is skipped. Errors go to
 * ErrorReporter, and subscribe and complete do nothing.
 */
package com.base.movie.view.fragment;

import android.view.View;

import com.base.movie.R;
import com.base.movie.net.bean.AdInfo;
import com.base.movie.net.bean.PhAdResult;
import com.base.movie.net.bean.ResourceInfo;
import com.base.movie.view.activity.ErrorReporter;
import com.base.movie.view.activity.StringUtils;
import com.bumptech.glide.Glide;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class AdResultCallback implements Observer<PhAdResult> {

    final MyFragment fragment;

    AdResultCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(PhAdResult phAdResult) {
        handleAdResult(phAdResult);
    }

    public void handleAdResult(PhAdResult phAdResult) {
        // Drops the result once the fragment is detached, because the views and fields written
        // below belong to an attached screen.
        if (!fragment.isAdded()) {
            return;
        }
        // Only code 1 is handled. Any other code, null data, a null or empty ad list, or a null
        // first ad ends quietly and leaves the current ad in place.
        if (phAdResult.getCode() == 1) {
            if (phAdResult.getData() != null) {
                if (phAdResult.getData().getAds() != null) {
                    List<AdInfo> ads = phAdResult.getData().getAds();
                    if (ads.size() > 0) {
                        AdInfo adInfo = ads.get(0);
                        if (adInfo != null) {
                            ResourceInfo resourceInfo = adInfo.getResource();
                            if (resourceInfo != null) {
                                // An ad without a usable thumbnail is ignored completely, so the
                                // fields of the previous ad remain unchanged.
                                if (!StringUtils.isValid(resourceInfo.getThumb())) {
                                    return;
                                }
                                fragment.adInfo = adInfo;
                                fragment.resourceInfo = resourceInfo;
                                // selectedIndex holds the id of the resource on screen. The same
                                // id arriving again (for example 42 twice) skips the image reload
                                // and the report, so each distinct resource is reported once in a
                                // row.
                                if (fragment.selectedIndex == resourceInfo.getId()) {
                                    return;
                                }
                                fragment.selectedIndex = resourceInfo.getId();
                                fragment.mLlAd.setVisibility(View.VISIBLE);
                                Glide.with(fragment.appContext)
                                        .load(fragment.resourceInfo.getThumb())
                                        .crossFade()
                                        .placeholder(R.drawable.image_ad_placeholder)
                                        .error(R.drawable.image_ad_placeholder)
                                        .into(fragment.mIvAd);

                                // Reads the fields assigned just above, so the report describes
                                // the ad whose image was just requested.
                                fragment.apiService.reportPv(fragment.resourceInfo.getId(), fragment.adInfo.getPlanid(), fragment.adInfo.getZoneid(), 0);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The error is only forwarded, and the ad area keeps whatever state it had.
        ErrorReporter.report(e);
    }

    @Override
    public void onComplete() {
    }

}
