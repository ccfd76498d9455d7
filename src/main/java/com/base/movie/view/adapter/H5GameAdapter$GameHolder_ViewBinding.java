/*
 * Connects a game holder's three view fields to the views with matching ids in an item layout, and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has another
 * type.
 */
package com.base.movie.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.joooonho.SelectableRoundedImageView;

public class H5GameAdapter$GameHolder_ViewBinding implements Unbinder {
  private H5GameAdapter.GameHolder target;

  @UiThread
  public H5GameAdapter$GameHolder_ViewBinding(H5GameAdapter.GameHolder target, View source) {
    this.target = target;

    target.videoImg = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'videoImg'", SelectableRoundedImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'videoName'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5GameAdapter.GameHolder target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImg = null;
    target.videoName = null;
    target.mTimeText = null;
  }
}
