/*
 * Flow ad listener that ignores every event: its load, show, click and close callbacks have empty
 * bodies, so registering it adds no behaviour.
 */
package com.base.movie.view.adapter;

import com.base.movie.view.activity.AdError2;
import com.base.movie.view.widget.FlowMediaADView;

class NoOpFlowMediaADListener implements FlowMediaADView.FlowAdListener {
    final HomePagerAdapter adapter;

    NoOpFlowMediaADListener(HomePagerAdapter adapter2) {
        adapter = adapter2;
    }

    @Override
    public void onAdLoaded(AdError2 adError2) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClosed() {
    }
}
