/*
 * Binds ZhuantiFragment's views with ButterKnife. The constructor finds the tab layout, pager,
 * loading views and search icon under source, assigns them to the fragment's fields, and attaches
 * debounced click handlers that call reLoad and goSearchPage. unbind reverses this by clearing
 * those fields and removing both listeners. It may run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.tab.SlidingTabLayout;

public class ZhuantiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs. A null value marks the bindings as already cleared.
   */
  private ZhuantiFragment target;

  /**
   * Kept so that unbind can remove the click listener from the loading view.
   */
  private View viewLoading;

  private View viewFind;

  @UiThread
  public ZhuantiFragment_ViewBinding(final ZhuantiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.subject_tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.subject_view_pager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both as the mLoadingView field and as the click source for reLoad, so the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
    target.mLoadingView = Utils.castView(view, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    viewLoading = view;
    // The debounced listener keeps quick repeated taps from calling reLoad again before the
    // previous click is reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoad(p0);
      }
    });
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
    // The search icon has no field on the fragment and is held only in viewFind, for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_find, "method 'goSearchPage'");
    viewFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearchPage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuantiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mLoadingView = null;
    target.mLoadText = null;
    target.mLaodImg = null;

    // Removing the listeners stops the views from calling back into the fragment after unbinding.
    viewLoading.setOnClickListener(null);
    viewLoading = null;
    viewFind.setOnClickListener(null);
    viewFind = null;
  }
}
