/*
 * Looks up the banner inside a GDTBanner row by its id and stores it in the holder; unbind clears
 * the holder's reference.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.qq.e.ads.banner.BannerView;

public class ZhuanTiDetailActivity$SubDetailAdapter$GDTBanner_ViewBinding implements Unbinder{
  private ZhuanTiDetailActivity.SubDetailAdapter.GDTBanner target;

  @UiThread
  public ZhuanTiDetailActivity$SubDetailAdapter$GDTBanner_ViewBinding(
      ZhuanTiDetailActivity.SubDetailAdapter.GDTBanner target, View source) {
    this.target = target;

    // The adapter creates this banner in code and gives it R.id.gdt_banner. Without that id this
    // lookup throws and the holder cannot be built.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.gdt_banner, "field 'bannerView'", BannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanTiDetailActivity.SubDetailAdapter.GDTBanner target = this.target;
    // target is nulled just below, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
  }
}
