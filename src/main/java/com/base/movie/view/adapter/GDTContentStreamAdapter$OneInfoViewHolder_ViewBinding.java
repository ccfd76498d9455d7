/*
 * Looks up the title, the single picture, the origin text and the RelativeLayout container of a
 * OneInfoViewHolder by ID and stores them in its fields; unbind drops them again. The container
 * must be a RelativeLayout here, because its lookup casts to that type.
 */
package com.base.movie.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class GDTContentStreamAdapter$OneInfoViewHolder_ViewBinding implements Unbinder {
  private GDTContentStreamAdapter.OneInfoViewHolder target;

  @UiThread
  public GDTContentStreamAdapter$OneInfoViewHolder_ViewBinding(
      GDTContentStreamAdapter.OneInfoViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'mPic1'", ImageView.class);
    target.mOridin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'mOridin'", TextView.class);
    target.mStreamLayout = Utils.findRequiredViewAsType(source, R.id.rl_stream_layout, "field 'mStreamLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDTContentStreamAdapter.OneInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPic1 = null;
    target.mOridin = null;
    target.mStreamLayout = null;
  }
}
