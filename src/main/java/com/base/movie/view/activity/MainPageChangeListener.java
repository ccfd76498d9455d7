package com.base.movie.view.activity;

import android.support.v4.view.ViewPager;

/**
 * The insert ad is scheduled only while the first tab is current: selecting it schedules the ad,
 * selecting another tab removes the pending message.
 */
class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            activity.scheduleInsertAd();
        } else {
            activity.removeInsertAdMessage();
        }
    }
}
