/*
 * Shows, hides or swaps the ad tag image on a pager's holder as pages are selected, based on the
 * source value of the VideoInfo behind the selected page. Only page selection does anything;
 * scrolling and scroll state changes are ignored.
 */
package com.base.movie.view.adapter;

import android.support.v4.view.ViewPager;

import com.base.movie.R;
import com.base.movie.db.bean.VideoInfo;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class AdTagPageListener implements ViewPager.OnPageChangeListener {
    final HomePagerAdapter owner;
    final List videos;
    final BaseViewHolder holder;

    AdTagPageListener(HomePagerAdapter adapter2, List list, BaseViewHolder helper) {
        owner = adapter2;
        videos = list;
        holder = helper;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    //页面滑动改变adstag
    @Override
    public void onPageSelected(int i) {
        if (videos != null && videos.size() > 0) {
            // Page i maps to list entry i - 1, and page 0 wraps to the last entry; with three
            // videos, page 0 reads entry 2 and page 1 reads entry 0.
            int index = i - 1;
            if (index < 0) {
                index = videos.size() - 1;
            }
            if (videos.size() > index) {
                VideoInfo videoInfo = (VideoInfo) videos.get(index);
                if (videoInfo != null) {
                    int from = videoInfo.getFrom();
                    // Sources 3 and 1 leave the tag as it is. Source 0 hides it, as does a null
                    // entry, and any other source shows it with the logo drawable.
                    if (from != 3) {
                        switch (from) {
                            case 0:
                                holder.setGone(R.id.iv_ad_tag, false);
                                break;
                            case 1:
                                break;
                            default:
                                holder.setVisible(R.id.iv_ad_tag, true);
                                holder.setImageResource(R.id.iv_ad_tag, R.drawable.gdt_ad_logo);
                                break;
                        }
                    }
                } else {
                    holder.setGone(R.id.iv_ad_tag, false);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
