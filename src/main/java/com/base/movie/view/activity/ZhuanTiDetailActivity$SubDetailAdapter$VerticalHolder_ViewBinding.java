/*
 * Connects a VerticalHolder to the seven views of a video row and releases them on unbind. Those
 * views are the title, score, subtitle, director, actor, genres and poster image.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.RecImageView;

public class ZhuanTiDetailActivity$SubDetailAdapter$VerticalHolder_ViewBinding implements Unbinder{
  private ZhuanTiDetailActivity.SubDetailAdapter.VerticalHolder target;

  @UiThread
  public ZhuanTiDetailActivity$SubDetailAdapter$VerticalHolder_ViewBinding(
      ZhuanTiDetailActivity.SubDetailAdapter.VerticalHolder target, View source) {
    this.target = target;

    // Every lookup is required: one missing id or one wrong view type throws, and the holder
    // cannot be built. The holder's click handler and its bind method both use these fields, so
    // this binding runs in the holder's constructor before either of them.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_title1, "field 'mTitle'", TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.subject_detail_score, "field 'mScore'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subject_detail_sub_tittle, "field 'mSubtitle'", TextView.class);
    target.mDirector = Utils.findRequiredViewAsType(source, R.id.subject_detail_director, "field 'mDirector'", TextView.class);
    target.mActor = Utils.findRequiredViewAsType(source, R.id.subject_detail_actor, "field 'mActor'", TextView.class);
    target.mGenres = Utils.findRequiredViewAsType(source, R.id.subject_detail_genres, "field 'mGenres'", TextView.class);
    // The poster is a RecImageView, which the holder's bind also uses to draw the quality text
    // over the image.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fg_rec_content_img1, "field 'imageView'", RecImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanTiDetailActivity.SubDetailAdapter.VerticalHolder target = this.target;
    // Throws on a second unbind. After the first unbind the holder's fields are null, so the
    // holder must not be bound to a row again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mScore = null;
    target.mSubtitle = null;
    target.mDirector = null;
    target.mActor = null;
    target.mGenres = null;
    target.imageView = null;
  }
}
