/*
 * Forwards a click on a Baidu banner's bound view to the banner's clickItem method. The
 * butterknife debouncing base class drops clicks that arrive in quick succession, so only the
 * first of a burst goes through.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaiduBannerClickListener extends DebouncingOnClickListener{

    final LiveFragment$LiveAdapter$BaiduBanner_ViewBinding binding;

    final LiveFragment.LiveAdapter.BaiduBanner banner;

    BaiduBannerClickListener(LiveFragment$LiveAdapter$BaiduBanner_ViewBinding binding,
                             LiveFragment.LiveAdapter.BaiduBanner banner){
        this.binding = binding;
        this.banner = banner;
    }

    @Override
    public void doClick(View view) {
        banner.clickItem(view);
    }
}
