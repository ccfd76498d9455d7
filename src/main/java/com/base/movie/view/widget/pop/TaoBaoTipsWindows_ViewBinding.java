/*
 * Fills the tips window's picture and exit fields from the inflated view and clears them again on
 * unbind. ButterKnife builds it with the window and the root view; unbind may be called only once.
 */
package com.base.movie.view.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class TaoBaoTipsWindows_ViewBinding implements Unbinder {
  private TaoBaoTipsWindows target;

  @UiThread
  public TaoBaoTipsWindows_ViewBinding(TaoBaoTipsWindows target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not an ImageView, naming the field in the
    // message.
    target.mPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mPic'", ImageView.class);
    target.mExitBtn = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'mExitBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoTipsWindows target = this.target;
    // A second unbind throws, since target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets setPicClickListener detect a cleared binding and do nothing.
    target.mPic = null;
    target.mExitBtn = null;
  }
}
