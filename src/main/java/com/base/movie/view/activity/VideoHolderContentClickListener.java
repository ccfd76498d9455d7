/*
 * Sends each debounced click on a downloaded-video row's content to its holder's
 * item_downloaded_video_content_layout method. The view is not passed on, and repeat taps during a
 * pending click are ignored.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderContentClickListener extends DebouncingOnClickListener {
  final DownloadedActivity$VideoHolder_ViewBinding binding;

  final DownloadedActivity.VideoHolder holder;

  VideoHolderContentClickListener(DownloadedActivity$VideoHolder_ViewBinding binding,
      DownloadedActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.item_downloaded_video_content_layout();
  }
}
