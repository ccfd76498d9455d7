/*
 * Binds a TopHolder's image and title views from the header layout, and clears both on unbind.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class ZhuanTiDetailActivity$SubDetailAdapter$TopHolder_ViewBinding implements Unbinder{
  private ZhuanTiDetailActivity.SubDetailAdapter.TopHolder target;

  @UiThread
  public ZhuanTiDetailActivity$SubDetailAdapter$TopHolder_ViewBinding(
      ZhuanTiDetailActivity.SubDetailAdapter.TopHolder target, View source) {
    this.target = target;

    // TopicHolder looks up the same two ids because both holders inflate one layout. A missing
    // view or a view of the wrong type throws here.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.subject_detail_topic_img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.subject_detail_topic_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanTiDetailActivity.SubDetailAdapter.TopHolder target = this.target;
    // A repeated unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
  }
}
