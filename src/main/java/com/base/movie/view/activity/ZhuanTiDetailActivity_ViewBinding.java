package com.base.movie.view.activity;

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

/**
 * Binds ZhuanTiDetailActivity's fields and its three click handlers, by the ids of its
 * annotations.
 */
public class ZhuanTiDetailActivity_ViewBinding implements Unbinder {
  private ZhuanTiDetailActivity target;

  private View viewLinLoading;

  private View viewIvBack;

  private View viewIvShare;

  @UiThread
  public ZhuanTiDetailActivity_ViewBinding(final ZhuanTiDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_loading, "field 'mLoadingView' and method 'll_loading'");
    target.mLoadingView = Utils.castView(view, R.id.lin_loading, "field 'mLoadingView'", LinearLayout.class);
    viewLinLoading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_loading(p0);
      }
    });
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_load_image, "field 'mLaodImg'", ImageView.class);
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_load_text, "field 'mLoadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'iv_back'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShare' and method 'iv_share'");
    target.mShare = Utils.castView(view, R.id.iv_share, "field 'mShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_share(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.xRecycleView = Utils.findRequiredViewAsType(source, R.id.xRecycleView, "field 'xRecycleView'", XRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanTiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.mLaodImg = null;
    target.mLoadText = null;
    target.mBack = null;
    target.mShare = null;
    target.mTitle = null;
    target.xRecycleView = null;

    viewLinLoading.setOnClickListener(null);
    viewLinLoading = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
