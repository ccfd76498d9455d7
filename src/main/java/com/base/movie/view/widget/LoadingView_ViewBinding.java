/*
 * Connects LoadingView's fields and tap handlers to views in the source layout. The image and the
 * label each fill a field and get a click listener. rl_loading only fills a field. unbind clears
 * the three fields, detaches both listeners, and throws if it is called a second time.
 */
package com.base.movie.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class LoadingView_ViewBinding implements Unbinder {
  private LoadingView target;

  /**
   * Kept only so unbind can detach the image's click listener.
   */
  private View ivLoadingView;

  /**
   * Kept only so unbind can detach the label's click listener.
   */
  private View tvLoadingNameView;

  @UiThread
  public LoadingView_ViewBinding(LoadingView target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the description string names the field and handler
    // in the error.
    view = Utils.findRequiredView(source, R.id.iv_loading, "field 'mIvLoading' and method 'onLoadingClick'");
    target.mIvLoading = Utils.castView(view, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    ivLoadingView = view;
    view.setOnClickListener(new LoadingViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_loading_name, "field 'mTvLoadingName' and method 'onLoadingNameClick'");
    target.mTvLoadingName = Utils.castView(view, R.id.tv_loading_name, "field 'mTvLoadingName'", TextView.class);
    tvLoadingNameView = view;
    view.setOnClickListener(new LoadingViewNameClickListener(this, target));
    // No listener is attached to rl_loading, so it needs no stored view for unbind.
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingView target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLoading = null;
    target.mTvLoadingName = null;
    target.mRlLoading = null;

    ivLoadingView.setOnClickListener(null);
    ivLoadingView = null;
    tvLoadingNameView.setOnClickListener(null);
    tvLoadingNameView = null;
  }
}
