/*
 * Connects ZhuanTiActivity to its layout: the constructor finds the tab layout, pager and loading
 * views by id, stores them in the activity's fields and attaches click listeners to the loading
 * view, back arrow and search icon. unbind clears those fields, detaches the listeners and may run
 * only once.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.tab.YJTabLayout;

public class ZhuanTiActivity_ViewBinding implements Unbinder {
  private ZhuanTiActivity target;

  private View viewLlLoading;

  private View viewToolBarArrow;

  private View viewIvFind;

  @UiThread
  public ZhuanTiActivity_ViewBinding(final ZhuanTiActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.subject_tab_layout, "field 'tabLayout'", YJTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.subject_view_pager, "field 'viewPager'", ViewPager.class);
    // The loading view is both a field and the reload click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
    target.mLoadingView = Utils.castView(view, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    viewLlLoading = view;
    view.setOnClickListener(new ReloadClickListener(this, target));
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
    // The back arrow and search icon are only click targets, kept here so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'goBack'");
    viewToolBarArrow = view;
    view.setOnClickListener(new BackClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.iv_find, "method 'goSearchPage'");
    viewIvFind = view;
    view.setOnClickListener(new SearchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanTiActivity target = this.target;
    // A second unbind fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mLoadingView = null;
    target.mLoadText = null;
    target.mLaodImg = null;

    // Detaching listeners stops the views from reaching the listener objects made in the
    // constructor.
    viewLlLoading.setOnClickListener(null);
    viewLlLoading = null;
    viewToolBarArrow.setOnClickListener(null);
    viewToolBarArrow = null;
    viewIvFind.setOnClickListener(null);
    viewIvFind = null;
  }
}
