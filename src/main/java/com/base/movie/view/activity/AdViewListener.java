/*
 * Maps a flow ad's show event to one of four ad containers on VideoDetailActivity, chosen by the
 * position given at construction, and makes that container visible. The load, click and close
 * callbacks do nothing.
 */
package com.base.movie.view.activity;

import android.view.View;

import com.base.movie.view.widget.FlowMediaADView;

class AdViewListener implements FlowMediaADView.FlowAdListener {
    final VideoDetailActivity activity;
    final int position;

    AdViewListener(VideoDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAdShow() {
        // Positions 1 to 4 select the top, short video, middle and bottom containers, so position
        // 3 reveals rl_middle_ad. Any other value, or a null container, leaves the layout
        // unchanged.
        if (position == 1 && activity.rl_top_ad != null) {
            activity.rl_top_ad.setVisibility(View.VISIBLE);
        } else if (position == 2 && activity.mRLADShortVideo != null) {
            activity.mRLADShortVideo.setVisibility(View.VISIBLE);
        } else if (position == 3 && activity.rl_middle_ad != null) {
            activity.rl_middle_ad.setVisibility(View.VISIBLE);
        } else if (position == 4 && activity.rl_bottom_ad != null) {
            activity.rl_bottom_ad.setVisibility(View.VISIBLE);
        }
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
