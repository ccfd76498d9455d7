/*
 * Puts a flow ad view into a GDT banner holder once the ad is shown. The loaded, clicked and
 * closed callbacks do nothing, so only onAdShow changes the holder.
 */
package com.base.movie.view.fragment;

import android.view.View;

import com.base.movie.view.activity.AdError2;
import com.base.movie.view.widget.FlowMediaADView;

class GdtBannerAdListener implements FlowMediaADView.FlowAdListener{

    final LiveFragment.LiveAdapter.GDTBanner banner;

    final FlowMediaADView view;

    GdtBannerAdListener(LiveFragment.LiveAdapter.GDTBanner banner,
                        FlowMediaADView view){
        this.banner = banner;
        this.view = view;
    }

    @Override
    public void onAdShow() {
        // The view is attached only on show, and only then is the container made visible, so an ad
        // that never shows leaves the container untouched.
        banner.native_outer_view.addView(view);
        banner.native_outer_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded(AdError2 error) {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdClosed() {

    }
}
