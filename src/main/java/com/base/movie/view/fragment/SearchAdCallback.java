/*
 * Listener for a flow ad placed in one search-result row. When the ad is shown, the fragment's
 * single shared ad view is moved into this row's container. A click hands the ad info and the row
 * back to the fragment's showFlowAd.
 */
package com.base.movie.view.fragment;

import android.view.ViewGroup;

import com.base.movie.net.bean.AdsInfo;
import com.base.movie.view.activity.AdError2;
import com.base.movie.view.widget.FlowMediaADView;

class SearchAdCallback implements FlowMediaADView.FlowAdListener {
  final SearchFragment fragment;
  final SearchFragment.VideoAdapter.AdsHolder holder;
  final AdsInfo adsInfo;
  SearchAdCallback(SearchFragment fragment, SearchFragment.VideoAdapter.AdsHolder holder, AdsInfo adsInfo) {
    this.fragment = fragment;
    this.holder = holder;
    this.adsInfo = adsInfo;
  }

  @Override
  public void onAdLoaded(AdError2 adError2) {
  }

  @Override
  public void onAdShow() {
    // A view can have only one parent, so the shared ad view is first detached from any earlier
    // row; addView would throw IllegalStateException otherwise.
    if (fragment.adView.getParent() != null && fragment.adView instanceof ViewGroup) {
      ((ViewGroup) fragment.adView.getParent()).removeView(fragment.adView);
    }
    holder.mSearchResultAds.addView(fragment.adView);
  }

  @Override
  public void onAdClick() {
    fragment.showFlowAd(adsInfo, holder);
  }

  @Override
  public void onAdClosed() {

  }
}
