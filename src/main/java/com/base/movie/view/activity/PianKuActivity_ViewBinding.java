/*
 * Binds PianKuActivity's list, refresh, filter-menu, title and loading views from the source view
 * by id. It also attaches click handlers to three views, each calling the activity's matching
 * method through a DebouncingOnClickListener, which ignores repeat clicks that arrive before it
 * re-enables. unbind() nulls every bound field, detaches the three listeners and drops the held
 * views. It throws if the bindings were already cleared.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.XRecycleView;

public class PianKuActivity_ViewBinding implements Unbinder {
  private PianKuActivity target;

  /**
   * The three clickable views are kept so unbind() can remove their listeners.
   */
  private View viewIvFind;

  private View viewMenuInfoLayout;

  private View viewToolBarArrow;

  @UiThread
  public PianKuActivity_ViewBinding(final PianKuActivity target, View source) {
    this.target = target;

    // Reused for each clickable view that is looked up below.
    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.depot_recycle_view, "field 'recyclerView'", XRecycleView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.depot_tab_menu, "field 'mMenuLayout'", LinearLayout.class);
    target.mGenresMenuRecycle = Utils.findRequiredViewAsType(source, R.id.depot_tab_genres_scroll, "field 'mGenresMenuRecycle'", HorizontalScrollView.class);
    target.mAreaMenuRecycle = Utils.findRequiredViewAsType(source, R.id.depot_tab_area_scroll, "field 'mAreaMenuRecycle'", HorizontalScrollView.class);
    target.mTimeMenuRecycle = Utils.findRequiredViewAsType(source, R.id.depot_tab_time_scroll, "field 'mTimeMenuRecycle'", HorizontalScrollView.class);
    target.mGenresMenuLayout = Utils.findRequiredViewAsType(source, R.id.depot_genres_layout, "field 'mGenresMenuLayout'", LinearLayout.class);
    target.mAreaMenuLayout = Utils.findRequiredViewAsType(source, R.id.depot_area_layout, "field 'mAreaMenuLayout'", LinearLayout.class);
    target.mTimeMenuLayout = Utils.findRequiredViewAsType(source, R.id.depot_time_layout, "field 'mTimeMenuLayout'", LinearLayout.class);
    target.mMenuInfo = Utils.findRequiredViewAsType(source, R.id.menu_info_text, "field 'mMenuInfo'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitleView'", TextView.class);
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
    // The menu info layout is both a bound field and a click target, so it is found once, cast to
    // RelativeLayout for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.menu_info_layout, "field 'mMenuInfoLayout' and method 'menu_info_layout'");
    target.mMenuInfoLayout = Utils.castView(view, R.id.menu_info_layout, "field 'mMenuInfoLayout'", RelativeLayout.class);
    viewMenuInfoLayout = view;
    // Clicks go to target.menu_info_layout(v); target is declared final so the anonymous listener
    // can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menu_info_layout(v);
      }
    });
    // This view and the toolbar arrow are not stored in the activity; they are only kept here for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_find, "method 'iv_find'");
    viewIvFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_find(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'tool_bar_arrow'");
    viewToolBarArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tool_bar_arrow(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PianKuActivity target = this.target;
    // Clearing target first makes a second unbind() fail here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.mMenuLayout = null;
    target.mGenresMenuRecycle = null;
    target.mAreaMenuRecycle = null;
    target.mTimeMenuRecycle = null;
    target.mGenresMenuLayout = null;
    target.mAreaMenuLayout = null;
    target.mTimeMenuLayout = null;
    target.mMenuInfo = null;
    target.mTitleView = null;
    target.mLoadText = null;
    target.mLoadingView = null;
    target.mLaodImg = null;
    target.mMenuInfoLayout = null;

    // Listeners are set to null so these views stop calling back into the activity after unbind.
    viewMenuInfoLayout.setOnClickListener(null);
    viewMenuInfoLayout = null;
    viewIvFind.setOnClickListener(null);
    viewIvFind = null;
    viewToolBarArrow.setOnClickListener(null);
    viewToolBarArrow = null;
  }
}
