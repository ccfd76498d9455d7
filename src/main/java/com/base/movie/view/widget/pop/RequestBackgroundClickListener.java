/*
 * Passes a debounced click on the request window's background to the window's background handler,
 * along with the clicked view.
 */
package com.base.movie.view.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequestBackgroundClickListener extends DebouncingOnClickListener {
  final RequestWindow_ViewBinding binding;

  final RequestWindow window;

  RequestBackgroundClickListener(RequestWindow_ViewBinding binding, RequestWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    // The binding reference is stored but only the window is used here.
    window.backgroundClickListener(view);
  }
}
