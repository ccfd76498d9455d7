/*
 * Connects UserActivity's avatar and name fields and its two click handlers to the layout's views.
 * The clickable views are kept so that unbind can detach their listeners. As in the other
 * bindings, clearing target first makes a second unbind throw.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.joooonho.SelectableRoundedImageView;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null means the bindings are already cleared.
   */
  private UserActivity target;

  private View returnView;
  private View exitLoginView;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes ButterKnife throw, naming the field from the quoted text.
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", SelectableRoundedImageView.class);
    target.mIvUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'mIvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'iv_return'");
    returnView = view;
    view.setOnClickListener(new ReturnListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "method 'tv_exit_login'");
    exitLoginView = view;
    view.setOnClickListener(new ExitLoginListener(this, target));

  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two view fields are cleared. The listeners are detached below.
    target.mIvUserIcon = null;
    target.mIvUserName = null;

    // Each listener is removed before its view reference is dropped.
    returnView.setOnClickListener(null);
    returnView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
  }
}
