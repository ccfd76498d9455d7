package com.base.movie.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

/**
 * Wires VideoPlayerBreakpointADView's views; the close icon calls onCloseAd.
 */
public class VideoPlayerBreakpointADView_ViewBinding implements Unbinder {
  private VideoPlayerBreakpointADView target;

  private View closeView;

  @UiThread
  public VideoPlayerBreakpointADView_ViewBinding(VideoPlayerBreakpointADView target, View source) {
    this.target = target;

    View view;
    target.mFMBreakpointAD = Utils.findRequiredViewAsType(source, R.id.fl_breakpoint_ad, "field 'mFMBreakpointAD'", FrameLayout.class);
    target.mContentImageView = Utils.findRequiredViewAsType(source, R.id.iv_ad_content, "field 'mContentImageView'", ImageView.class);
    target.mAdTag = Utils.findRequiredView(source, R.id.iv_ad_tag, "field 'mAdTag'");
    target.mTvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onCloseAd'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new VideoPlayerBreakpointADClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerBreakpointADView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFMBreakpointAD = null;
    target.mContentImageView = null;
    target.mAdTag = null;
    target.mTvSkip = null;
    target.mIvClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
