package com.base.movie.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

/**
 * Wires UserLoginView's head and name; a tap anywhere on the view calls onViewClicked.
 */
public class UserLoginView_ViewBinding implements Unbinder {
  private UserLoginView target;

  private View rootView;

  @UiThread
  public UserLoginView_ViewBinding(UserLoginView target, View source) {
    this.target = target;

    View view;
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'mTvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_login, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new UserLoginViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserIcon = null;
    target.mTvUserName = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
