/*
 * Wires SortHomeFragment to its layout. The constructor finds five views, stores them on the
 * fragment, and attaches click handlers for the loading area, the search button and the back
 * arrow. unbind nulls those fields and detaches the handlers, and it throws if called twice.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.tab.YJTabLayout;

public class SortHomeFragment_ViewBinding implements Unbinder {
  private SortHomeFragment target;

  private View loadingView;

  private View findView;

  private View backView;

  @UiThread
  public SortHomeFragment_ViewBinding(final SortHomeFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", YJTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fg_home_view_pager, "field 'mViewPager'", ViewPager.class);
    // The loading view is both a field and a click target, so one lookup serves both, and the
    // message names both for the exception thrown when the id is absent.
    loadingView = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLLLoading' and method 'clickRefresh'");
    target.mLLLoading = loadingView;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so quick double taps do not send duplicate requests.
    loadingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRefresh(v);
      }
    });
    target.mIvLoadingName = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mIvLoadingName'", TextView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    findView = Utils.findRequiredView(source, R.id.iv_find, "method 'goSearchPage'");
    findView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSearchPage(v);
      }
    });
    backView = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'goBack'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SortHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLLLoading = null;
    target.mIvLoadingName = null;
    target.mIvLoading = null;

    // The listeners hold the fragment, so clearing them stops the views from calling it after
    // unbind.
    loadingView.setOnClickListener(null);
    loadingView = null;
    findView.setOnClickListener(null);
    findView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
