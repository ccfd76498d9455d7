/*
 * Connects WebActivity to its layout: the constructor finds each required view by id, stores it in
 * the activity's fields and attaches click listeners to the back and close icons, and unbind
 * reverses this. Each clickable view is kept in a field of its own so unbind can detach its
 * listener; unbind may run only once.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.web.QYWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View viewIvBack;

  private View viewIvBack1;

  private View viewIvClose;

  private View viewIvClose1;

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type; the quoted text names the
    // field or method in that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mQyWebView = Utils.findRequiredViewAsType(source, R.id.qy_web, "field 'mQyWebView'", QYWebView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTvTitle'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.fg_home_web_search, "field 'mTitleLayout'", RelativeLayout.class);
    target.main_top_bar = Utils.findRequiredViewAsType(source, R.id.main_top_bar, "field 'main_top_bar'", RelativeLayout.class);
    target.fg_home_web_search1 = Utils.findRequiredViewAsType(source, R.id.fg_home_web_search1, "field 'fg_home_web_search1'", RelativeLayout.class);
    // iv_back1 is both stored in a field and given a click listener, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_back1, "field 'iv_back1' and method 'onBack1Click'");
    target.iv_back1 = Utils.castView(view, R.id.iv_back1, "field 'iv_back1'", ImageView.class);
    viewIvBack1 = view;
    view.setOnClickListener(new BackOneClickListener(this, target));
    target.tv_web_title1 = Utils.findRequiredViewAsType(source, R.id.tv_web_title1, "field 'tv_web_title1'", TextView.class);
    // iv_back, iv_close and iv_close1 are only click targets; their views are kept only in this
    // binding for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewIvBack = view;
    view.setOnClickListener(new BackClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    viewIvClose = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_close1, "method 'onClose1Click'");
    viewIvClose1 = view;
    view.setOnClickListener(new Close1ClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mProgressBar = null;
    target.mQyWebView = null;
    target.mTvTitle = null;
    target.mTitleLayout = null;
    target.main_top_bar = null;
    target.fg_home_web_search1 = null;
    target.iv_back1 = null;
    target.tv_web_title1 = null;

    // Detaching listeners stops the views from reaching the listener objects made in the
    // constructor.
    viewIvBack1.setOnClickListener(null);
    viewIvBack1 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvClose1.setOnClickListener(null);
    viewIvClose1 = null;
  }
}
