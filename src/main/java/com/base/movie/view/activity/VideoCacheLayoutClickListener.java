/*
 * Forwards a debounced click to the row's DownloadingActivity.VideoHolder.video_cache_layout with
 * the clicked view; the holder and binding are fixed when the listener is built, one per row.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCacheLayoutClickListener extends DebouncingOnClickListener {
    final DownloadingActivity.VideoHolder holder;
    final DownloadingActivity$VideoHolder_ViewBinding binding;
VideoCacheLayoutClickListener(DownloadingActivity$VideoHolder_ViewBinding binding,DownloadingActivity.VideoHolder holder){
this.binding=binding;
this.holder=holder;
}

  @Override
  public void doClick(View view) {
    holder.video_cache_layout(view);
  }
}
