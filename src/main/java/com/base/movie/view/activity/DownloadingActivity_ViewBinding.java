/*
 * Binds the views of a DownloadingActivity to its fields and click handlers, and releases them on
 * unbind. The constructor finds each required view from source and assigns it to the activity. The
 * five clickable views are also kept locally, each with a debouncing listener that passes the
 * clicked view to the activity's handler. unbind must run at most once: it nulls the target first,
 * so a repeat call throws, then clears every field and detaches each listener.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.EmptyLayout;

public class DownloadingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null state is what unbind checks for.
   */
  private DownloadingActivity target;

  private View deleteBtnView;

  private View selectBtnView;

  private View menuView;

  /**
   * tv_meanwhile_down is both an activity field and a click target, so its view is kept here for
   * detaching in unbind.
   */
  private View meanwhileDownView;

  private View arrowView;

  @UiThread
  public DownloadingActivity_ViewBinding(final DownloadingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type, so a mismatched
    // layout fails here, during binding.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_video_list, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn' and method 'deleteAllSelectedItems'");
    target.mDeleteBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_delete, "field 'mDeleteBtn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this binding receives the clicked view, unlike the delete and select
        // handlers of DownloadedActivity_ViewBinding.
        target.deleteAllSelectedItems(p0);
      }
    });
    // These button ids match those in DownloadedActivity_ViewBinding, so both activities' layouts
    // must contain views with them.
    view = Utils.findRequiredView(source, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn' and method 'selectOrUnSelectAllItems'");
    target.mSelectBtn = Utils.castView(view, R.id.include_video_operate_tool_bar_btn_select, "field 'mSelectBtn'", TextView.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOrUnSelectAllItems(p0);
      }
    });
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_downloading_video_tool_bar, "field 'mToolBarLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_menu, "field 'mMenu' and method 'tool_bar_menu'");
    target.mMenu = Utils.castView(view, R.id.tool_bar_menu, "field 'mMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tool_bar_menu(p0);
      }
    });
    // The cache size text, its bar and tv_all_down get no listeners, so unbind only nulls their
    // fields.
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mCacheSize'", TextView.class);
    // mCachsSizeBar is bound as a plain View with no type cast, so any view type with this id is
    // accepted.
    target.mCachsSizeBar = Utils.findRequiredView(source, R.id.cache_size_bar, "field 'mCachsSizeBar'");
    target.tv_all_down = Utils.findRequiredViewAsType(source, R.id.tv_all_down, "field 'tv_all_down'", TextView.class);
    // This follows the button pattern: one lookup, a cast for the field, and the uncast view kept
    // so tvClick can be detached.
    view = Utils.findRequiredView(source, R.id.tv_meanwhile_down, "field 'tv_meanwhile_down' and method 'tvClick'");
    target.tv_meanwhile_down = Utils.castView(view, R.id.tv_meanwhile_down, "field 'tv_meanwhile_down'", TextView.class);
    meanwhileDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvClick(p0);
      }
    });
    // The arrow has no activity field; arrowView is its only reference and is needed to remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'tool_bar_arrow'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tool_bar_arrow(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingActivity target = this.target;
    // Capturing and then nulling the target makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity stops pointing at the views once the bindings are
    // cleared.
    target.mRecycleView = null;
    target.mEmptyLayout = null;
    target.mDeleteBtn = null;
    target.mSelectBtn = null;
    target.mToolBarLayout = null;
    target.mMenu = null;
    target.mCacheSize = null;
    target.mCachsSizeBar = null;
    target.tv_all_down = null;
    target.tv_meanwhile_down = null;

    // The kept references are set only in the constructor, so each can be dereferenced here to
    // remove its listener.
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    meanwhileDownView.setOnClickListener(null);
    meanwhileDownView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
