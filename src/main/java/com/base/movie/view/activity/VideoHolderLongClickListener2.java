/*
 * Routes long presses on a downloaded-video row to its holder and returns the holder's result.
 * Android treats true as consumed, while false lets a normal click follow when the finger lifts.
 */
package com.base.movie.view.activity;

import android.view.View;

class VideoHolderLongClickListener2 implements View.OnLongClickListener {
  final DownloadedActivity$VideoHolder_ViewBinding binding;

  final DownloadedActivity.VideoHolder holder;

  VideoHolderLongClickListener2(DownloadedActivity$VideoHolder_ViewBinding binding,
      DownloadedActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public boolean onLongClick(View view) {
    return holder.onLongClick();
  }
}
