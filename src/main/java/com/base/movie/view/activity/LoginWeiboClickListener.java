/*
 * Sends a debounced click to LoginActivity.iv_login_weibo with the clicked view;
 * DebouncingOnClickListener swallows repeat clicks until its debounce resets.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginWeiboClickListener extends DebouncingOnClickListener {
    final LoginActivity activity;
    final LoginActivity_ViewBinding binding;
LoginWeiboClickListener(LoginActivity_ViewBinding binding,LoginActivity activity){
this.binding=binding;
this.activity=activity;
}

  @Override
  public void doClick(View view) {
    activity.iv_login_weibo(view);
  }
}
