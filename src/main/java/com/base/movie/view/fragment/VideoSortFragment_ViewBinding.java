/*
 * Attaches the views of a VideoSortFragment's layout to its fields and sends taps on the loading
 * panel to clickRefresh, passing the tapped view. Every lookup is required, so a layout that lacks
 * one of these ids or holds the wrong view type fails during construction. unbind nulls the
 * fields, removes the listener and throws if it is called again.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;

public class VideoSortFragment_ViewBinding implements Unbinder {
  private VideoSortFragment target;

  private View loadingView;

  @UiThread
  public VideoSortFragment_ViewBinding(final VideoSortFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // mLLTop and mLLLoading are stored as plain Views, so no cast is made for them.
    target.mLLTop = Utils.findRequiredView(source, R.id.ll_top, "field 'mLLTop'");
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLLLoading' and method 'clickRefresh'");
    target.mLLLoading = view;
    // Kept so that unbind can detach the listener from the same view after the fragment's
    // reference is cleared.
    loadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through to the handler, which takes it as its argument.
        target.clickRefresh(v);
      }
    });
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mIvLoadingName = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mIvLoadingName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_subjects, "field 'mRecyclerView'", RecyclerView.class);
    target.mRcvFilters = Utils.findRequiredViewAsType(source, R.id.rv_filters, "field 'mRcvFilters'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the null check above.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mLLTop = null;
    target.mLLLoading = null;
    target.mIvLoading = null;
    target.mIvLoadingName = null;
    target.mRecyclerView = null;
    target.mRcvFilters = null;

    loadingView.setOnClickListener(null);
    loadingView = null;
  }
}
