/*
 * Connects FullVideoDownListView's annotated fields and click methods to views inside the source
 * layout. The constructor looks up each required id, casts it to the field's type and assigns it,
 * then attaches click listeners to rv_down_list and rl_root. unbind reverses this once: it clears
 * the target's fields and detaches both listeners.
 */
package com.base.movie.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class FullVideoDownListView_ViewBinding implements Unbinder {
  private FullVideoDownListView target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View rvDownListView;

  private View rlRootView;

  @UiThread
  public FullVideoDownListView_ViewBinding(FullVideoDownListView target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.rv_down_list, "field 'mRvDownList' and method 'rv_down_list'");
    target.mRvDownList = Utils.castView(view, R.id.rv_down_list, "field 'mRvDownList'", RecyclerView.class);
    rvDownListView = view;
    // The same view is both the mRvDownList field and the click source, so it is looked up only
    // once.
    view.setOnClickListener(new FullVideoDownListClickListener(this, target));
    target.mGradientLinTextView = Utils.findRequiredViewAsType(source, R.id.tv_alone_title, "field 'mGradientLinTextView'", GradientLinTextView.class);
    target.mDownState = Utils.findRequiredViewAsType(source, R.id.iv_down_state, "field 'mDownState'", ImageView.class);
    target.mDownAlonLayout = Utils.findRequiredViewAsType(source, R.id.fl_alone_down_layout, "field 'mDownAlonLayout'", FrameLayout.class);
    target.mPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'mPlayState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'rl_root'");
    rlRootView = view;
    view.setOnClickListener(new FullVideoDownListRootClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FullVideoDownListView target = this.target;
    // Clearing target first means a second unbind call throws IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDownList = null;
    target.mGradientLinTextView = null;
    target.mDownState = null;
    target.mDownAlonLayout = null;
    target.mPlayState = null;

    rvDownListView.setOnClickListener(null);
    rvDownListView = null;
    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
