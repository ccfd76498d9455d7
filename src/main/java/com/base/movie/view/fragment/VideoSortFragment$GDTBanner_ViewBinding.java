/*
 * Binds a GDTBanner holder to the BannerView with id gdt_banner inside its row and clears that
 * reference on unbind; the lookup works because the adapter gives that id to the banner it builds
 * in code.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.qq.e.ads.banner.BannerView;

public class VideoSortFragment$GDTBanner_ViewBinding implements Unbinder {
    private VideoSortFragment.GDTBanner target;

    @UiThread
    public VideoSortFragment$GDTBanner_ViewBinding(VideoSortFragment.GDTBanner target, View source) {
        this.target = target;

        target.bannerView = Utils.findRequiredViewAsType(source, R.id.gdt_banner, "field 'bannerView'", BannerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoSortFragment.GDTBanner target = this.target;
        // A second unbind throws, since the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerView = null;
    }
}
