/*
 * Connects VipActivity's tab layout and pager fields and its vip_back click to the layout's views.
 * ButterKnife.bind in VipActivity.onCreate runs this constructor. unbind clears the fields and the
 * back listener, and throws if it is called again.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.tab.YJTabLayout;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View backView;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.pager_tab, "field 'tabLayout'", YJTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_view, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.vip_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new VipBackListener(this, target));

  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here rather than touching
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // The back view is the only one with a listener, so it is the only one that needs detaching.
    backView.setOnClickListener(null);
    backView = null;
  }
}
