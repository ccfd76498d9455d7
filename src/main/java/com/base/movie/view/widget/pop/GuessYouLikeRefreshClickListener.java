/*
 * Starts a data reload in the guess-you-like window when its refresh view is tapped, after the
 * debouncing base class drops rapid repeats.
 */
package com.base.movie.view.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuessYouLikeRefreshClickListener extends DebouncingOnClickListener {
  final GuessYouLikeWindow_ViewBinding binding;

  final GuessYouLikeWindow window;

  GuessYouLikeRefreshClickListener(GuessYouLikeWindow_ViewBinding binding, GuessYouLikeWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    // No view is passed; clickRefreshData works only from the window's own state.
    window.clickRefreshData();
  }
}
