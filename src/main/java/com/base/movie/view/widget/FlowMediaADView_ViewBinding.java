/*
 * Binds FlowMediaADView's ad container field to the view with id fm_flow_media_ad and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.base.movie.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class FlowMediaADView_ViewBinding implements Unbinder {
  private FlowMediaADView target;

  @UiThread
  public FlowMediaADView_ViewBinding(FlowMediaADView target, View source) {
    this.target = target;

    // This lookup is required: a missing or wrongly typed view fails construction.
    target.mFMFlowMediaAD = Utils.findRequiredViewAsType(source, R.id.fm_flow_media_ad, "field 'mFMFlowMediaAD'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowMediaADView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFMFlowMediaAD = null;
  }
}
