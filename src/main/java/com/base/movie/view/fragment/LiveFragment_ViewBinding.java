/*
 * Binds the views of a LiveFragment layout into the fragment's fields, sets click listeners on the
 * back button and the loading area, and undoes both in unbind. The constructor looks up each view
 * by id inside the source view and assigns it to the target. The two clickable views are also kept
 * in this object so that unbind can later remove their listeners. unbind may run only once per
 * binding.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.XRecycleView;

public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Setting it to null there is how a repeated unbind call is detected.
   */
  private LiveFragment target;

  /**
   * Kept so unbind can remove the listener from the back button.
   */
  private View backView;

  private View loadingView;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.xRecycleView = Utils.findRequiredViewAsType(source, R.id.subject_detail_layout, "field 'xRecycleView'", XRecycleView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The back button is both a field and a click target, so it is fetched once as a plain View
    // and then cast for the mBack field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onBack'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new LiveBackClickListener(this, target));
    target.mShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mShare'", ImageView.class);
    target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
    target.mLoadingView = Utils.castView(view, R.id.ll_loading, "field 'mLoadingView'", LinearLayout.class);
    loadingView = view;
    // The listener is built with this binding and the fragment. A tap anywhere on the loading area
    // goes to it, not only on its text or image.
    view.setOnClickListener(new LiveReloadClickListener(this, target));
    target.mLaodImg = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLaodImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind call reaches the check above
    // and throws.
    this.target = null;

    target.xRecycleView = null;
    target.mTitle = null;
    target.swipeRefreshLayout = null;
    target.mBack = null;
    target.mShare = null;
    target.mLoadText = null;
    target.mLoadingView = null;
    target.mLaodImg = null;

    // Removing the listeners stops the two views from holding listener objects that were built
    // with this binding and the fragment.
    backView.setOnClickListener(null);
    backView = null;
    loadingView.setOnClickListener(null);
    loadingView = null;
  }
}
