/*
 * Connects a SharePopupWindow to its layout by giving click listeners to nine views. These are
 * four share icons, four matching text labels and the skip label, and each listener calls the
 * window's matching handler. No target fields are filled, so each view is kept here only so that
 * unbind can remove its listener. unbind nulls target first and throws if it has already run.
 */
package com.base.movie.view.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class SharePopupWindow_ViewBinding implements Unbinder {
  private SharePopupWindow target;

  private View viewIvQzone;

  private View viewIvQq;

  private View viewIvWechat;

  private View viewIvWxcircle;

  private View viewTvQzone;

  private View viewTvQq;

  private View viewTvWechat;

  private View viewTvWxcircle;

  private View viewTvJump;

  @UiThread
  public SharePopupWindow_ViewBinding(final SharePopupWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup fails through findRequiredView if the id is missing from the layout, and that
    // happens before any listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_qzone, "method 'onQzoneClick'");
    viewIvQzone = view;
    view.setOnClickListener(new SharePopupQzoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onQQClick'");
    viewIvQq = view;
    view.setOnClickListener(new SharePopupQqClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onIvWechatClick'");
    viewIvWechat = view;
    view.setOnClickListener(new SharePopupWechatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_wxcircle, "method 'onIvWxcircleClick'");
    viewIvWxcircle = view;
    view.setOnClickListener(new SharePopupWxcircleClickListener(this, target));
    // The text labels get their own listeners, which call the onTv handlers; those handlers pass
    // on to the icon handlers.
    view = Utils.findRequiredView(source, R.id.tv_qzone, "method 'onTvQzoneClick'");
    viewTvQzone = view;
    view.setOnClickListener(new SharePopupTvQzoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onTvQQClick'");
    viewTvQq = view;
    view.setOnClickListener(new QQShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onTvWechatClick'");
    viewTvWechat = view;
    view.setOnClickListener(new SharePopupTvWechatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_wxcircle, "method 'onTvWxcircleClick'");
    viewTvWxcircle = view;
    view.setOnClickListener(new SharePopupTvWxcircleClickListener(this, target));
    // The skip label calls JumpOnClick, which only dismisses the popup.
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'JumpOnClick'");
    viewTvJump = view;
    view.setOnClickListener(new SharePopupJumpClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePopupWindow target = this.target;
    // A null target means unbind has already run; the saved view references are nulled below, so a
    // second call cannot proceed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine listeners are removed, so no later click reaches the unbound window.
    viewIvQzone.setOnClickListener(null);
    viewIvQzone = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;
    viewIvWxcircle.setOnClickListener(null);
    viewIvWxcircle = null;
    viewTvQzone.setOnClickListener(null);
    viewTvQzone = null;
    viewTvQq.setOnClickListener(null);
    viewTvQq = null;
    viewTvWechat.setOnClickListener(null);
    viewTvWechat = null;
    viewTvWxcircle.setOnClickListener(null);
    viewTvWxcircle = null;
    viewTvJump.setOnClickListener(null);
    viewTvJump = null;
  }
}
