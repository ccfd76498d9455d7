/*
 * Finds the section title's text view for a TitleHolder and clears the reference on unbind.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class ZhuanTiDetailActivity$SubDetailAdapter$TitleHolder_ViewBinding implements Unbinder{
  private ZhuanTiDetailActivity.SubDetailAdapter.TitleHolder target;

  @UiThread
  public ZhuanTiDetailActivity$SubDetailAdapter$TitleHolder_ViewBinding(
      ZhuanTiDetailActivity.SubDetailAdapter.TitleHolder target, View source) {
    this.target = target;

    // Throws if the inflated title layout has no view with this id, or if that view is not a
    // TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.subject_detail_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanTiDetailActivity.SubDetailAdapter.TitleHolder target = this.target;
    // target also records whether the holder is still bound: null means unbind already ran, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
