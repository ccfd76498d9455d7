/*
 * Binds the views of a SubjectFragment's layout to its fields and sends taps on the loading panel
 * to its reLoad method. The constructor looks up each required view by id and fails on a missing
 * or wrongly typed view. unbind clears those fields and detaches the click listener, and it may
 * run only once per binding.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.XRecycleView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class SubjectFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a second unbind call can be detected.
   */
  private SubjectFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still remove the click listener after
   * the fragment's fields are cleared.
   */
  private View loadingView;

  @UiThread
  public SubjectFragment_ViewBinding(final SubjectFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fg_subject_swipe_layout, "field 'swipeRefreshLayout'", QMUIPullRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fg_subject_recycle_view, "field 'recyclerView'", XRecycleView.class);
    // Looked up once as a plain View because the same view serves both the mLoadingView field and
    // the reLoad click handler.
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
    target.mLoadingView = Utils.castView(view, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    loadingView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap triggers reLoad
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reLoad();
      }
    });
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.mLoadingView = null;
    target.mLoadText = null;
    target.mLaodImg = null;

    loadingView.setOnClickListener(null);
    loadingView = null;
  }
}
