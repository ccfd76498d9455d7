/*
 * Forwards each debounced click to the row holder's video_load_check method with the clicked view,
 * so a tap on a download row's check control reaches that row. Repeat taps arriving while one is
 * pending are ignored.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingLoadCheckClickListener extends DebouncingOnClickListener {
  final DownloadingActivity$VideoHolder_ViewBinding binding;

  final DownloadingActivity.VideoHolder holder;

  DownloadingLoadCheckClickListener(DownloadingActivity$VideoHolder_ViewBinding binding,
      DownloadingActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.video_load_check(view);
  }
}
