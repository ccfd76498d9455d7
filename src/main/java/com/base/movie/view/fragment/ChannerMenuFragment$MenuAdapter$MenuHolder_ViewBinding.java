/*
 * ButterKnife binding for the channel menu's item holder. The constructor looks up the icon image
 * and title text by id and assigns them, failing if either is missing or has another type, and
 * unbind clears both fields. A second unbind throws because the first one nulls the target.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class ChannerMenuFragment$MenuAdapter$MenuHolder_ViewBinding implements Unbinder {
  private ChannerMenuFragment.MenuAdapter.MenuHolder target;

  @UiThread
  public ChannerMenuFragment$MenuAdapter$MenuHolder_ViewBinding(ChannerMenuFragment.MenuAdapter.MenuHolder target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannerMenuFragment.MenuAdapter.MenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
  }
}
