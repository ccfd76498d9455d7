/*
 * Binds the six views of an ad row into an AdViewHolder and releases them again. The constructor
 * looks each view up by ID inside source and casts it to the field's type. unbind nulls those
 * fields and the stored target, so the holder stops referencing the row's views. ButterKnife.bind
 * in the holder's constructor finds this class by the holder's binary name plus _ViewBinding.
 */
package com.base.movie.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.qq.e.ads.nativ.MediaView;

public class GDTContentStreamAdapter$AdViewHolder_ViewBinding implements Unbinder {
  private GDTContentStreamAdapter.AdViewHolder target;

  @UiThread
  public GDTContentStreamAdapter$AdViewHolder_ViewBinding(GDTContentStreamAdapter.AdViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the ID is missing from
    // source, so the layout must contain all six IDs.
    target.mMediaView = Utils.findRequiredViewAsType(source, R.id.gdt_media_view, "field 'mMediaView'", MediaView.class);
    target.mPosterImg = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'mPosterImg'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitleText'", TextView.class);
    target.mDescText = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mDescText'", TextView.class);
    target.mPlayBtn = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mPlayBtn'", Button.class);
    target.mAdLatout = Utils.findRequiredViewAsType(source, R.id.ad_info, "field 'mAdLatout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDTContentStreamAdapter.AdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMediaView = null;
    target.mPosterImg = null;
    target.mTitleText = null;
    target.mDescText = null;
    target.mPlayBtn = null;
    target.mAdLatout = null;
  }
}
