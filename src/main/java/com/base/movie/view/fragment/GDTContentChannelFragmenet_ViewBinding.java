/*
 * Binds the channel fragment's tab layout and ViewPager by ID in the constructor and nulls both
 * fields in unbind. Only fields are bound, so there are no listeners to detach. A second unbind
 * throws IllegalStateException because the first call clears target.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.tab.YJTabLayout;

public class GDTContentChannelFragmenet_ViewBinding implements Unbinder {
  private GDTContentChannelFragmenet target;

  @UiThread
  public GDTContentChannelFragmenet_ViewBinding(GDTContentChannelFragmenet target, View source) {
    this.target = target;

    target.mYJTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_gdt_channel_tab_layout, "field 'mYJTabLayout'", YJTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_gdt_channel, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDTContentChannelFragmenet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYJTabLayout = null;
    target.mViewPager = null;
  }
}
