/*
 * Closes the guess-you-like window when its close view is tapped, with repeat taps filtered by the
 * debouncing base class.
 */
package com.base.movie.view.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuessYouLikeCloseClickListener extends DebouncingOnClickListener {
  final GuessYouLikeWindow_ViewBinding binding;

  final GuessYouLikeWindow window;

  GuessYouLikeCloseClickListener(GuessYouLikeWindow_ViewBinding binding, GuessYouLikeWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    // Unlike most click forwarders here, the clicked view is not passed on.
    window.closePop();
  }
}
