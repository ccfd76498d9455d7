/*
 * Looks up the banner view by id and assigns it to the banner holder; unbind clears it and throws
 * if called again.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.qq.e.ads.banner.BannerView;

public class PianKuActivity$DepotAdapter$GDTBanner_ViewBinding implements Unbinder {
    private PianKuActivity.DepotAdapter.GDTBanner target;

    @UiThread
    public PianKuActivity$DepotAdapter$GDTBanner_ViewBinding(PianKuActivity.DepotAdapter.GDTBanner target, View source) {
        this.target = target;

        // This lookup throws when no child carries R.id.gdt_banner, so the banner built in
        // onCreateViewHolder must keep that id.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.gdt_banner, "field 'bannerView'", BannerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PianKuActivity.DepotAdapter.GDTBanner target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerView = null;
    }
}
