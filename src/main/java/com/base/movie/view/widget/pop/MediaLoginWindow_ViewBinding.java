/*
 * Connects a MediaLoginWindow to its layout. It fills the title field, and it gives each of the
 * QQ, WeChat and Weibo icons a click listener that calls the window's matching handler. The icons
 * are bound only for clicks, so this class keeps its own references to them. unbind uses those
 * references to remove the listeners after nulling target and the title field.
 */
package com.base.movie.view.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class MediaLoginWindow_ViewBinding implements Unbinder {
  private MediaLoginWindow target;

  private View viewLoginQq;

  private View viewLoginWechat;

  private View viewLoginWeibo;

  @UiThread
  public MediaLoginWindow_ViewBinding(final MediaLoginWindow target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // No field on the target receives this view, which is why it is kept in viewLoginQq for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'iv_login_qq'");
    viewLoginQq = view;
    view.setOnClickListener(new MediaLoginQqClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'iv_login_wechat'");
    viewLoginWechat = view;
    view.setOnClickListener(new MediaLoginWechatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_login_weibo, "method 'iv_login_weibo'");
    viewLoginWeibo = view;
    view.setOnClickListener(new MediaLoginWeiboClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaLoginWindow target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled icon
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // Removing each listener stops later clicks from reaching a window whose bindings are gone.
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
    viewLoginWeibo.setOnClickListener(null);
    viewLoginWeibo = null;
  }
}
