/*
 * Connects an AdsHolder to its row view through ButterKnife. The constructor looks up the ad image
 * and its surrounding layout, stores both in the holder, and sends image clicks to the holder's
 * OnClick. unbind reverses each of these steps.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.YJPercentRelativeLayout;

public class ZhuanTiDetailActivity$SubDetailAdapter$AdsHolder_ViewBinding implements Unbinder{
  private ZhuanTiDetailActivity.SubDetailAdapter.AdsHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View adsClickView;

  @UiThread
  public ZhuanTiDetailActivity$SubDetailAdapter$AdsHolder_ViewBinding(
      final ZhuanTiDetailActivity.SubDetailAdapter.AdsHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the row has no view with this id; the description text names the field and the
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.rec_item_ads_view, "field 'mAdsView' and method 'OnClick'");
    target.mAdsView = Utils.castView(view, R.id.rec_item_ads_view, "field 'mAdsView'", ImageView.class);
    adsClickView = view;
    // The debouncing listener drops rapid repeated clicks before it forwards a click to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.percentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rec_ads_layout, "field 'percentRelativeLayout'", YJPercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanTiDetailActivity.SubDetailAdapter.AdsHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdsView = null;
    target.percentRelativeLayout = null;

    adsClickView.setOnClickListener(null);
    adsClickView = null;
  }
}
