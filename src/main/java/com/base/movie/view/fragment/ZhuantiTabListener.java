/*
 * Recolors the custom title view of the topic TabLayout's tabs: white when selected and light grey
 * when unselected, with no change in size. Reselection does nothing.
 */
package com.base.movie.view.fragment;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.base.movie.R;

class ZhuantiTabListener implements TabLayout.OnTabSelectedListener {

    final ZhuantiFragment fragment;

    ZhuantiTabListener(ZhuantiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Clipping is switched off on every selection, before the color change and even when the
        // tab has no custom view.
        fragment.tabLayout.disableClipping();
        // Only tabs whose custom view contains tv_tab_title are recolored; other tabs keep their
        // current look.
        if (tab.getCustomView() != null && tab.getCustomView().findViewById(R.id.tv_tab_title) != null) {
            View customTextView = tab.getCustomView().findViewById(R.id.tv_tab_title);
            ((TextView) customTextView).setTextColor(fragment.getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null && tab.getCustomView().findViewById(R.id.tv_tab_title) != null) {
            View customTextView = tab.getCustomView().findViewById(R.id.tv_tab_title);
            ((TextView) customTextView).setTextColor(Color.parseColor("#BCC3CA"));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
