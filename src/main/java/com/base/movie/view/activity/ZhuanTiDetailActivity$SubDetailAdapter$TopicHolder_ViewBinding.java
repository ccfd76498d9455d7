/*
 * Binds the image and title of a related-subject row to a TopicHolder; unbind clears both.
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

public class ZhuanTiDetailActivity$SubDetailAdapter$TopicHolder_ViewBinding implements Unbinder{
  private ZhuanTiDetailActivity.SubDetailAdapter.TopicHolder target;

  @UiThread
  public ZhuanTiDetailActivity$SubDetailAdapter$TopicHolder_ViewBinding(
      ZhuanTiDetailActivity.SubDetailAdapter.TopicHolder target, View source) {
    this.target = target;

    // These are the same ids the header binding uses, since both holders inflate one layout. Each
    // lookup throws if its view is missing or of another type.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.subject_detail_topic_img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.subject_detail_topic_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanTiDetailActivity.SubDetailAdapter.TopicHolder target = this.target;
    // target becomes null on the first unbind, so calling unbind again throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
  }
}
