/*
 * Forwards a debounced click to LoginActivity.onBack with the clicked view; the activity and
 * binding are both fixed when the listener is built.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener3 extends DebouncingOnClickListener {
    final LoginActivity activity;
    final LoginActivity_ViewBinding binding;
BackClickListener3(LoginActivity_ViewBinding binding,LoginActivity activity){
this.binding=binding;
this.activity=activity;
}

  @Override
  public void doClick(View view) {
    activity.onBack(view);
  }
}
