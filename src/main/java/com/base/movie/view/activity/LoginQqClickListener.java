/*
 * Sends a debounced click to LoginActivity.iv_login_qq2 with the clicked view;
 * DebouncingOnClickListener swallows repeat clicks until its debounce resets.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginQqClickListener extends DebouncingOnClickListener {
    final LoginActivity activity;
    final LoginActivity_ViewBinding binding;
LoginQqClickListener(LoginActivity_ViewBinding binding,LoginActivity activity){
this.binding=binding;
this.activity=activity;
}

  @Override
  public void doClick(View view) {
    activity.iv_login_qq2(view);
  }
}
