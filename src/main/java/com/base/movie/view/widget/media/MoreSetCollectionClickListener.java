/*
 * Debounced click handler on the collection icon that calls
 * VideoMoreSetView.onMIvCollectionClicked, which calls the listener's collection() and leaves the
 * panel open.
 */
package com.base.movie.view.widget.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreSetCollectionClickListener extends DebouncingOnClickListener {
  final VideoMoreSetView_ViewBinding binding;

  final VideoMoreSetView view;

  MoreSetCollectionClickListener(VideoMoreSetView_ViewBinding binding,
      VideoMoreSetView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    // 点击collection
    view.onMIvCollectionClicked();
  }
}
