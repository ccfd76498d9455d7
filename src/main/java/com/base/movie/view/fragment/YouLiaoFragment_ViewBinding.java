/*
 * Binds the YouLiaoFragment's view pager, tab layout and loading panel to its fields, and sends
 * taps on the loading panel to onReload through a debouncing listener. unbind nulls the three
 * fields and removes that listener; calling it twice throws.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.tab.YJTabLayout;

public class YouLiaoFragment_ViewBinding implements Unbinder {
  private YouLiaoFragment target;

  private View loadingView;

  @UiThread
  public YouLiaoFragment_ViewBinding(final YouLiaoFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fg_video_view_pager, "field 'viewPager'", ViewPager.class);
    target.yjTabLayout = Utils.findRequiredViewAsType(source, R.id.fg_tab_layout, "field 'yjTabLayout'", YJTabLayout.class);
    // One lookup serves both the field and the click handler, so the view is cast to LinearLayout
    // separately below.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mErrorLoadLayout' and method 'onReload'");
    target.mErrorLoadLayout = Utils.castView(view, R.id.ll_loading, "field 'mErrorLoadLayout'", LinearLayout.class);
    // Kept so that unbind can remove the listener after the fragment's fields are cleared.
    loadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouLiaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.yjTabLayout = null;
    target.mErrorLoadLayout = null;

    // Removing the listener stops the panel from holding a reference to the fragment.
    loadingView.setOnClickListener(null);
    loadingView = null;
  }
}
