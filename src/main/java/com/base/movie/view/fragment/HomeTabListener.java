package com.base.movie.view.fragment;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.base.movie.R;

/**
 * Styles the custom title view of the home TabLayout's tabs. The selected tab turns black and
 * animates to 1.3 times its size over 400 ms. An unselected tab snaps back to normal size in grey.
 * Reselection changes nothing.
 */
class HomeTabListener implements TabLayout.OnTabSelectedListener {
    final HomeDataFragment fragment;

    HomeTabListener(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Clipping is switched off on every selection, before the title is scaled up.
        fragment.mTabLayout.disableClipping();
        // Tabs with no custom view, or no tv_tab_title inside it, are left as they are.
        if (tab.getCustomView() != null && tab.getCustomView().findViewById(R.id.tv_tab_title) != null) {
            View customTextView = tab.getCustomView().findViewById(R.id.tv_tab_title);
            ((TextView) customTextView).setTextColor(fragment.getResources().getColor(R.color.black));
            ((TextView) customTextView).animate().scaleX(1.3f).scaleY(1.3f).setDuration(400);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null && tab.getCustomView().findViewById(R.id.tv_tab_title) != null) {
            // A running scale-up is cancelled before the scale is reset; otherwise it would keep
            // moving the text back toward 1.3 after the reset.
            View customTextView = tab.getCustomView().findViewById(R.id.tv_tab_title);
            ((TextView) customTextView).animate().cancel();
            ((TextView) customTextView).setScaleX(1.0f);
            ((TextView) customTextView).setScaleY(1.0f);
            ((TextView) customTextView).setTextColor(Color.parseColor("#AAAAAA"));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
