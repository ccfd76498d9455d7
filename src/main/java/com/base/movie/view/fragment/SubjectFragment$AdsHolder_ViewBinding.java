/*
 * Wires an AdsHolder to its item view. The constructor finds the ad ImageView and the percent
 * layout by id, stores them in the holder, and hands the image's clicks to a
 * SubjectAdsClickListener built from this binding and the holder. unbind undoes this by nulling
 * both holder fields and removing the listener.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.YJPercentRelativeLayout;

public class SubjectFragment$AdsHolder_ViewBinding implements Unbinder {
  private SubjectFragment.AdsHolder target;

  private View adsView;

  @UiThread
  public SubjectFragment$AdsHolder_ViewBinding(final SubjectFragment.AdsHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rec_item_ads_view, "field 'mAdsView' and method 'OnClick'");
    target.mAdsView = Utils.castView(view, R.id.rec_item_ads_view, "field 'mAdsView'", ImageView.class);
    // Kept only so unbind can detach the click listener after the holder's own field has been
    // cleared.
    adsView = view;
    view.setOnClickListener(new SubjectAdsClickListener(this,target));
    target.percentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rec_ads_layout, "field 'percentRelativeLayout'", YJPercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment.AdsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdsView = null;
    target.percentRelativeLayout = null;

    adsView.setOnClickListener(null);
    adsView = null;
  }
}
