/*
 * Binds PasteADView's views and click handlers from an inflated layout and undoes that binding.
 * The constructor looks up each required view in source, casts it and stores it on the target. It
 * keeps the close and exit views so their listeners can be detached later. unbind clears the
 * target's fields and those listeners, and it can run only once.
 */
package com.base.movie.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class PasteADView_ViewBinding implements Unbinder {
  private PasteADView target;

  private View closeAdsView;

  private View exitView;

  @UiThread
  public PasteADView_ViewBinding(PasteADView target, View source) {
    this.target = target;

    target.mFMPasteAD = Utils.findRequiredViewAsType(source, R.id.fm_paste_ad, "field 'mFMPasteAD'", FrameLayout.class);
    target.mRLPasteADTimer = Utils.findRequiredViewAsType(source, R.id.rl_paste_ads_timer, "field 'mRLPasteADTimer'", RelativeLayout.class);
    target.mLLADTimer = Utils.findRequiredViewAsType(source, R.id.ll_paste_ad_timer, "field 'mLLADTimer'", LinearLayout.class);
    target.mTvADTime = Utils.findRequiredViewAsType(source, R.id.video_ads_time, "field 'mTvADTime'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding; the description names close_ads as
    // the handler method.
    view = Utils.findRequiredView(source, R.id.close_ads, "field 'mTvADClose' and method 'close_ads'");
    target.mTvADClose = Utils.castView(view, R.id.close_ads, "field 'mTvADClose'", TextView.class);
    closeAdsView = view;
    view.setOnClickListener(new PasteADCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_exit, "field 'mRLExit' and method 'onClickExit'");
    target.mRLExit = Utils.castView(view, R.id.rl_exit, "field 'mRLExit'", RelativeLayout.class);
    exitView = view;
    view.setOnClickListener(new PasteADExitClickListener(this, target));
    target.mVStarDiv = Utils.findRequiredView(source, R.id.v_start_div, "field 'mVStarDiv'");
    target.mIvAdPic = Utils.findRequiredViewAsType(source, R.id.iv_ad_content, "field 'mIvAdPic'", ImageView.class);
    target.mAdTag = Utils.findRequiredView(source, R.id.iv_ad_tag, "field 'mAdTag'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PasteADView target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFMPasteAD = null;
    target.mRLPasteADTimer = null;
    target.mLLADTimer = null;
    target.mTvADTime = null;
    target.mTvADClose = null;
    target.mRLExit = null;
    target.mVStarDiv = null;
    target.mIvAdPic = null;
    target.mAdTag = null;

    // Detaching the listeners drops the views' references to the listener objects that were built
    // with this target.
    closeAdsView.setOnClickListener(null);
    closeAdsView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
