/*
 * Butter Knife binder for LoginActivity. The constructor looks up seven views in the inflated
 * layout and attaches a click listener to each one that calls the matching LoginActivity handler.
 * It keeps each view in its own field so that unbind can detach all seven listeners and drop the
 * references, which stops the views from keeping the activity alive. unbind may be called only
 * once.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The unbind method also uses this field to detect a second call.
   */
  private LoginActivity target;

  /**
   * Views whose listeners unbind must remove. Each field is assigned once in the constructor and
   * set to null in unbind.
   */
  private View view2131493299;

  private View view2131493792;

  private View view2131493300;

  private View view2131493827;

  private View view2131493301;

  private View view2131493828;

  private View view2131493272;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the handler so that the error message identifies the failed binding.
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'iv_login_qq'");
    view2131493299 = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until that click
    // has been handled. Because of this, a fast double tap starts login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_qq(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'iv_login_qq2'");
    view2131493792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_qq2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'iv_login_wechat'");
    view2131493300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_wechat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'iv_login_wechat2'");
    view2131493827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_wechat2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weibo, "method 'iv_login_weibo'");
    view2131493301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_weibo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'iv_login_weibo2'");
    view2131493828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_login_weibo2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131493272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time fails here instead of dereferencing the view fields, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the anonymous listener objects, and each of them captured
    // target.
    view2131493299.setOnClickListener(null);
    view2131493299 = null;
    view2131493792.setOnClickListener(null);
    view2131493792 = null;
    view2131493300.setOnClickListener(null);
    view2131493300 = null;
    view2131493827.setOnClickListener(null);
    view2131493827 = null;
    view2131493301.setOnClickListener(null);
    view2131493301 = null;
    view2131493828.setOnClickListener(null);
    view2131493828 = null;
    view2131493272.setOnClickListener(null);
    view2131493272 = null;
  }
}
