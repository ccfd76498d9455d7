/*
 * ButterKnife binder for VideoStateTopView. Its constructor finds each required view in source,
 * assigns the target's eleven fields, and attaches debounced click listeners to four views,
 * keeping those views so unbind can detach them. The three round buttons are both fields and click
 * targets, so each is found once; fl_root is only a click target. unbind clears target first, then
 * nulls every field, listener and stored view, and throws if called again.
 */
package com.base.movie.view.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class VideoStateTopView_ViewBinding implements Unbinder {
  private VideoStateTopView target;

  private View middleRoundLayoutView;

  private View leftRoundLayoutView;

  private View rightRoundLayoutView;

  private View rootView;

  @UiThread
  public VideoStateTopView_ViewBinding(VideoStateTopView target, View source) {
    this.target = target;

    View view;
    target.mIvRootBg = Utils.findRequiredViewAsType(source, R.id.iv_root_bg, "field 'mIvRootBg'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvMiddleRoundIcon = Utils.findRequiredViewAsType(source, R.id.iv_middle_round_icon, "field 'mIvMiddleRoundIcon'", ImageView.class);
    target.mTvMiddleRoundText = Utils.findRequiredViewAsType(source, R.id.tv_middle_round_text, "field 'mTvMiddleRoundText'", TextView.class);
    // Found as a plain View first, so the same instance is cast for the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rb_middle_round_layout, "field 'mRbMiddleRoundLayout' and method 'onViewMiddleClicked'");
    target.mRbMiddleRoundLayout = Utils.castView(view, R.id.rb_middle_round_layout, "field 'mRbMiddleRoundLayout'", QMUIRoundLinearLayout.class);
    middleRoundLayoutView = view;
    view.setOnClickListener(new StateTopMiddleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_left_round_layout, "field 'mRbLeftRoundLayout' and method 'onViewLeftClicked'");
    target.mRbLeftRoundLayout = Utils.castView(view, R.id.rb_left_round_layout, "field 'mRbLeftRoundLayout'", QMUIRoundButton.class);
    leftRoundLayoutView = view;
    view.setOnClickListener(new StateTopLeftClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rb_right_round_layout, "field 'mRbRightRoundLayout' and method 'onViewRightClicked'");
    target.mRbRightRoundLayout = Utils.castView(view, R.id.rb_right_round_layout, "field 'mRbRightRoundLayout'", QMUIRoundButton.class);
    rightRoundLayoutView = view;
    view.setOnClickListener(new StateTopRightClickListener(this, target));
    target.mRbDoubleRoundLayout = Utils.findRequiredViewAsType(source, R.id.rb_double_round_layout, "field 'mRbDoubleRoundLayout'", LinearLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadingLayout'", RelativeLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContentLayout'", LinearLayout.class);
    // mLoadingPic must be bound here, because the constructor's setType, through showLoading,
    // casts its background right after binding.
    target.mLoadingPic = Utils.findRequiredViewAsType(source, R.id.bili_anim, "field 'mLoadingPic'", ImageView.class);
    // fl_root is kept only in rootView, for unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.fl_root, "method 'onRootClicked'");
    rootView = view;
    view.setOnClickListener(new StateTopRootClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoStateTopView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRootBg = null;
    target.mTvContent = null;
    target.mIvMiddleRoundIcon = null;
    target.mTvMiddleRoundText = null;
    target.mRbMiddleRoundLayout = null;
    target.mRbLeftRoundLayout = null;
    target.mRbRightRoundLayout = null;
    target.mRbDoubleRoundLayout = null;
    target.mLoadingLayout = null;
    target.mContentLayout = null;
    target.mLoadingPic = null;

    // Listeners are removed through the views kept at bind time, because the target's fields were
    // nulled above and fl_root never had a field.
    middleRoundLayoutView.setOnClickListener(null);
    middleRoundLayoutView = null;
    leftRoundLayoutView.setOnClickListener(null);
    leftRoundLayoutView = null;
    rightRoundLayoutView.setOnClickListener(null);
    rightRoundLayoutView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
