/*
 * Sends each debounced click on a downloaded-video row to its holder's
 * item_downloaded_video_checker method. The view is not passed on, and rapid repeat taps reach the
 * holder only once.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCheckerClickListener extends DebouncingOnClickListener {
  final DownloadedActivity$VideoHolder_ViewBinding binding;

  final DownloadedActivity.VideoHolder holder;

  VideoCheckerClickListener(DownloadedActivity$VideoHolder_ViewBinding binding,
      DownloadedActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.item_downloaded_video_checker();
  }
}
