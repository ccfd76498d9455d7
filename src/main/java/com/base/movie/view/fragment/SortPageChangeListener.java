package com.base.movie.view.fragment;

import android.support.v4.view.ViewPager;

import com.tencent.stat.StatService;

class SortPageChangeListener extends ViewPager.SimpleOnPageChangeListener{

    final RankCardObserver observer;

    private int lastPosition = -1;

    SortPageChangeListener(RankCardObserver observer){
        this.observer = observer;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset != 0 || position == lastPosition) {
            return;
        }
        lastPosition = position;
        String event;
        // The position is padded to two digits, so 3 gives sort_open_top03 and 12 gives
        // sort_open_top12. This fires once when the pager settles on a different page.
        if (position >=10){
            event = "sort_open_top"+position;
        }else {
            event = "sort_open_top0"+position;
        }
        StatService.trackCustomEvent(observer.fragment.getContext(),event);
    }
}
