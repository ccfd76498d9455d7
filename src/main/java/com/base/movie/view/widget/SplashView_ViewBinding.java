package com.base.movie.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

/**
 * Wires SplashView's views; the four countdown labels all skip through onViewClick.
 */
public class SplashView_ViewBinding implements Unbinder {
  private SplashView target;

  private View countDownTopView;

  private View countDownTopBigView;

  private View countDownBottomView;

  private View countDownTopSmallView;

  @UiThread
  public SplashView_ViewBinding(SplashView target, View source) {
    this.target = target;

    View view;
    target.mFMSplashAD = Utils.findRequiredViewAsType(source, R.id.splash_ad_container, "field 'mFMSplashAD'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_count_down_top, "field 'mTvCountDownTop' and method 'onViewClick'");
    target.mTvCountDownTop = Utils.castView(view, R.id.tv_count_down_top, "field 'mTvCountDownTop'", TextView.class);
    countDownTopView = view;
    view.setOnClickListener(new SplashViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_count_down_top_big, "field 'mTvCountDownTopBig' and method 'onViewClick'");
    target.mTvCountDownTopBig = Utils.castView(view, R.id.tv_count_down_top_big, "field 'mTvCountDownTopBig'", TextView.class);
    countDownTopBigView = view;
    view.setOnClickListener(new SplashViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_count_down_bottom, "field 'mTvCountDownBottom' and method 'onViewClick'");
    target.mTvCountDownBottom = Utils.castView(view, R.id.tv_count_down_bottom, "field 'mTvCountDownBottom'", TextView.class);
    countDownBottomView = view;
    view.setOnClickListener(new SplashViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_count_down_top_small, "field 'mTvCountDownTopSmall' and method 'onViewClick'");
    target.mTvCountDownTopSmall = Utils.castView(view, R.id.tv_count_down_top_small, "field 'mTvCountDownTopSmall'", TextView.class);
    countDownTopSmallView = view;
    view.setOnClickListener(new SplashViewClickListener(this, target));
    target.mRlBotton = Utils.findRequiredViewAsType(source, R.id.rl_botton, "field 'mRlBotton'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFMSplashAD = null;
    target.mTvCountDownTop = null;
    target.mTvCountDownTopBig = null;
    target.mTvCountDownBottom = null;
    target.mTvCountDownTopSmall = null;
    target.mRlBotton = null;

    countDownTopView.setOnClickListener(null);
    countDownTopView = null;
    countDownTopBigView.setOnClickListener(null);
    countDownTopBigView = null;
    countDownBottomView.setOnClickListener(null);
    countDownBottomView = null;
    countDownTopSmallView.setOnClickListener(null);
    countDownTopSmallView = null;
  }
}
