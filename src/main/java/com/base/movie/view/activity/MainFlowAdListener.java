/*
 * Places MainActivity's flow ad view into the ad container once the ad reports it is shown; the
 * click, close and load callbacks do nothing.
 */
package com.base.movie.view.activity;

import android.view.View;

import com.base.movie.view.widget.FlowMediaADView;

class MainFlowAdListener implements FlowMediaADView.FlowAdListener {
    final MainActivity activity;

    MainFlowAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLoaded(AdError2 adError) {

    }

    @Override
    public void onAdShow() {
        if (activity.adContainer != null) {
            // Android refuses to add a view that still has a parent, so existing children,
            // possibly an earlier copy of flowAdView, are removed first, leaving exactly one ad.
            if (activity.adContainer.getChildCount() > 0) {
                activity.adContainer.removeAllViews();
            }
            activity.adContainer.addView(activity.flowAdView);
            activity.adContainer.setVisibility(View.VISIBLE);
        }
    }
}
