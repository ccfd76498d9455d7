/*
 * Wires the title, the three picture slots, the origin text and the container of an
 * InformationViewHolder to views found by ID in the inflated row, and clears them on unbind.
 * Construction must happen on the UI thread against the row's root view, and unbind may run only
 * once per binding.
 */
package com.base.movie.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class GDTContentStreamAdapter$InformationViewHolder_ViewBinding implements Unbinder {
  private GDTContentStreamAdapter.InformationViewHolder target;

  @UiThread
  public GDTContentStreamAdapter$InformationViewHolder_ViewBinding(
      GDTContentStreamAdapter.InformationViewHolder target, View source) {
    this.target = target;

    // A missing ID, or a view of another type, makes the lookup throw with the quoted field named,
    // so a layout change shows up when the holder is created rather than when it is bound.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mPic1'", ImageView.class);
    target.mPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'mPic2'", ImageView.class);
    target.mPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'mPic3'", ImageView.class);
    target.mOridin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'mOridin'", TextView.class);
    target.mStreamLayout = Utils.findRequiredViewAsType(source, R.id.ll_stream_layout, "field 'mStreamLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDTContentStreamAdapter.InformationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPic1 = null;
    target.mPic2 = null;
    target.mPic3 = null;
    target.mOridin = null;
    target.mStreamLayout = null;
  }
}
