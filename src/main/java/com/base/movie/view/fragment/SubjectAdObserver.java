/*
 * Observer for an ad request made for one ad item in the subject list. The first ad of a reply
 * with code 1 is copied into the item's SjVideo. Its thumbnail is loaded into the holder's image
 * view with a placeholder, and a page view is reported through the fragment's ads API. A missing
 * result, data, ad list or resource ends handling without changes, and errors are ignored.
 */
package com.base.movie.view.fragment;

import com.base.movie.R;
import com.base.movie.net.bean.AdInfo;
import com.base.movie.net.bean.PhAdResult;
import com.base.movie.net.bean.ResourceInfo;
import com.base.movie.net.bean.subject.SjVideo;
import com.bumptech.glide.Glide;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

class SubjectAdObserver implements Observer {
  final SubjectFragment.AdsHolder holder;
  final SjVideo video;
  SubjectAdObserver(SubjectFragment.AdsHolder holder, SjVideo video) {
    this.holder = holder;
    this.video = video;
  }

  @Override
  public void onSubscribe(Disposable disposable) {

  }

  @Override
  public void onNext(Object o) {
    handleAdResult((PhAdResult) o);
  }

  @Override
  public void onError(Throwable throwable) {

  }

  @Override
  public void onComplete() {

  }

  public void handleAdResult(PhAdResult result) {
    if (result == null) {
      return;
    }
    if (result.getCode() != 1) {
      return;
    }

    PhAdResult.DataInfo dataInfo = result.getData();
    if (dataInfo == null) {
      return;
    }
    List<AdInfo> adInfoList = dataInfo.getAds();

    if (adInfoList == null || adInfoList.size() <= 0) return;

    // Only the first ad is used; any further ads in the reply are ignored.
    AdInfo ad = adInfoList.get(0);

    ResourceInfo resourceInfo = ad.getResource();
    if (resourceInfo == null) {
      return;
    }
    // The ad's image, ids, links and zone are stored on the SjVideo item itself, not on the
    // holder.
    video.setAdsImgUrl(resourceInfo.getThumb());
    video.setAdsGp(ad.getGp());
    video.setAdDownloadUrl(ad.getDownloadUrl());
    video.setAdsImgId(resourceInfo.getId());
    video.setAdsPlanId(ad.getPlanid());
    video.setAdsUrl(ad.getUrl());
    video.setZoneId(ad.getZoneid());
    // The image loads only while the fragment still has a context; the fields above are stored
    // either way.
    if (holder.fragment.context!= null) {
      Glide.with(holder.fragment.context).load(resourceInfo.getThumb()).
              placeholder(R.drawable.image_ad_placeholder)
              .error(R.drawable.image_ad_placeholder)
              .crossFade()
              .into(holder.mAdsView);
    }

    // The page view uses the ids from this reply together with the source already stored on the
    // item.
    if (holder.fragment.adsApi != null) {
      holder.fragment.adsApi.reportPv(resourceInfo.getId(), ad.getPlanid(), ad.getZoneid(), video.getAdsFrom());
    }
  }
}
