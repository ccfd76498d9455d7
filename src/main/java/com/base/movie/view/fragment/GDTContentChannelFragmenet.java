/*
 * Builds a tab strip with one page per hot channel. It takes comma-separated channel IDs and names
 * from the app-wide hot channel info and hands both arrays to the pager adapter. All of the work
 * happens once in initView, and loadData does nothing.
 */
package com.base.movie.view.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.base.movie.AppContext;
import com.base.movie.R;
import com.base.movie.view.adapter.ContentPagerAdapter;
import com.base.movie.view.base.BaseFragment;
import com.base.movie.view.widget.tab.YJTabLayout;

public class GDTContentChannelFragmenet extends BaseFragment {

    @BindView(R.id.tl_gdt_channel_tab_layout)
    YJTabLayout mYJTabLayout;
    @BindView(R.id.vp_gdt_channel)
    ViewPager mViewPager;

    @Override
    protected void initView() {
        // If the info, its IDs or its names are missing, the method returns early and the pager
        // never gets an adapter, so no tabs are shown.
        if (AppContext.getInstance().getHotChannelInfo() == null || TextUtils.isEmpty(AppContext.getInstance().getHotChannelInfo().getChannelId()) || TextUtils.isEmpty(AppContext.getInstance().getHotChannelInfo().getChannelName())) {
            return;
        }
        String channelIDs = AppContext.getInstance().getHotChannelInfo().getChannelId();
        String channelNames = AppContext.getInstance().getHotChannelInfo().getChannelName();
        // The two strings are split separately and paired by position. For example, "11,12,13"
        // with "A,B,C" gives three pages, with 11 titled A.
        String[] ids = channelIDs.split(",");
        String[] names = channelNames.split(",");

        ContentPagerAdapter adapter = new ContentPagerAdapter(getChildFragmentManager(), ids, names);
        mViewPager.setAdapter(adapter);
        // Up to five tabs share the width in fixed mode. With six or more, the strip scrolls.
        if (ids.length <= 5) {
            mYJTabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            mYJTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // This runs after setAdapter so that the tabs are created from the adapter's pages.
        mYJTabLayout.setupWithViewPager(mViewPager);
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_gdt_content_channel;
    }
}
