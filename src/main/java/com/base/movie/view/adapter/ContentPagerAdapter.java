/*
 * Backs a view pager with one content stream fragment per channel id, titled from a parallel
 * array. The page count comes only from channelIds and is 0 when that is null, so titles needs at
 * least as many entries or getPageTitle throws.
 */
package com.base.movie.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.base.movie.view.fragment.GDTContentStreamFragment;

public class ContentPagerAdapter extends FragmentPagerAdapter {

    String[] channelIds;

    String[] titles;

    public ContentPagerAdapter(FragmentManager fm, String[] channelIds, String[] titles) {
        super(fm);
        this.channelIds = channelIds;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return GDTContentStreamFragment.newInstance(channelIds[position]);
    }

    @Override
    public int getCount() {
        return channelIds == null ? 0 : channelIds.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
