/*
 * Stores the row's text view in a MoreHolder when the holder is created, and clears that reference
 * on unbind.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class ZhuanTiDetailActivity$SubDetailAdapter$MoreHolder_ViewBinding implements Unbinder{
  private ZhuanTiDetailActivity.SubDetailAdapter.MoreHolder target;

  @UiThread
  public ZhuanTiDetailActivity$SubDetailAdapter$MoreHolder_ViewBinding(
      ZhuanTiDetailActivity.SubDetailAdapter.MoreHolder target, View source) {
    this.target = target;

    // Throws if the row has no such view or it is not a TextView. MoreHolder sets the text
    // straight after binding, so this must succeed first.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_enter_btn, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanTiDetailActivity.SubDetailAdapter.MoreHolder target = this.target;
    // target also records whether the holder is still bound: null means unbind already ran, so a
    // repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
