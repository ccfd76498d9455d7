/*
 * Takes an ad request result for an ads holder and, when it carries a usable first ad, shows that
 * ad's thumbnail and title in the holder and reports an impression. Only onNext does work: errors,
 * completion and subscription are ignored, so a failed request leaves the holder as it was. The
 * chosen ad is stored on the adapter's fragment as adInfo, and the impression report reads it back
 * from there along with the fragment's adsInfo.
 */
package com.base.movie.view.fragment;

import android.app.Activity;

import com.base.movie.R;
import com.base.movie.net.bean.AdInfo;
import com.base.movie.net.bean.PhAdResult;
import com.base.movie.net.bean.ResourceInfo;

import com.bumptech.glide.Glide;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class AdsLoadObserver implements Observer<PhAdResult> {

    final LiveFragment.LiveAdapter.AdsHolder holder;

    AdsLoadObserver(LiveFragment.LiveAdapter.AdsHolder holder){
        this.holder = holder;
    }

    @Override
    public void onNext(PhAdResult phAdResult) {
        handleAdResult(phAdResult);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    public void handleAdResult(PhAdResult result){
        // Stops when the fragment has no host, so no image load or view update runs for a detached
        // fragment.
        if (result==null || holder.adapter.fragment.getHost() == null){
            return;
        }
        // Only code 1 is handled. Any other code, a null data block, an empty ad list or a first
        // ad without a resource changes nothing.
        if (result.getCode() ==1){
            PhAdResult.DataInfo dataInfo = result.getData();
            if (dataInfo !=null){
                List<AdInfo> ads = dataInfo.getAds();
                if (ads!=null && ads.size()>0){
                    AdInfo info = ads.get(0);
                    ResourceInfo resourceInfo = info.getResource();
                    if (resourceInfo!=null){
                        // Stored before the title and report lines below, which read the ad from
                        // the fragment rather than from the local variable.
                        holder.adapter.fragment.adInfo = info;
                        Glide.with((Activity) holder.adapter.fragment.activity).load(resourceInfo.getThumb())
                                .placeholder(R.drawable.image_ad_placeholder)
                                .error(R.drawable.image_ad_placeholder).centerCrop()
                                .into(holder.iv_ad_big);
                        holder.tv_ad_title.setText(holder.adapter.fragment.adInfo.getTitle());
                        // The impression is reported only when an ad service exists, but the image
                        // and title are shown either way.
                        if (holder.adapter.fragment.adService!=null){
                            holder.adapter.fragment.adService.reportPv(resourceInfo.getId(),
                                    holder.adapter.fragment.adInfo.getPlanid(), holder.adapter.fragment.adInfo.getZoneid()
                                    , holder.adapter.fragment.adsInfo.getFrom());
                        }
                    }
                }
            }
        }
    }

}
