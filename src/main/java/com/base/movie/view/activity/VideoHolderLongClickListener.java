/*
 * Long-click listener that hands a list item's long press to its VideoHolder and returns the
 * holder's answer.
 */
package com.base.movie.view.activity;

import android.view.View;

class VideoHolderLongClickListener implements View.OnLongClickListener {
  final CacheOfflineActivity$VideoHolder_ViewBinding binding;

  final CacheOfflineActivity.VideoHolder holder;

  VideoHolderLongClickListener(CacheOfflineActivity$VideoHolder_ViewBinding binding, CacheOfflineActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public boolean onLongClick(View view) {
    // Returning true consumes the long press, so Android does not also deliver a normal click.
    return this.holder.onLongClick();
  }
}
