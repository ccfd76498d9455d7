/*
 * Routes a debounced click on the big-video entry of the guess-you-like window to the window's
 * openBigVideoDes method, passing the clicked view through.
 */
package com.base.movie.view.widget.pop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuessYouLikeBigVideoClickListener extends DebouncingOnClickListener {
  final GuessYouLikeWindow_ViewBinding binding;

  final GuessYouLikeWindow window;

  GuessYouLikeBigVideoClickListener(GuessYouLikeWindow_ViewBinding binding, GuessYouLikeWindow window) {
    this.binding = binding;
    this.window = window;
  }

  @Override
  public void doClick(View view) {
    // The base class has already dropped repeat taps, so openBigVideoDes sees one call per burst.
    window.openBigVideoDes(view);
  }
}
