/*
 * Relays a long press, without debouncing, to DownloadingActivity.VideoHolder.onLongClick and
 * returns its result; true marks the press consumed, so Android does not also fire a click.
 */
package com.base.movie.view.activity;

import android.view.View;

class VideoHolderLongClickListener3 implements View.OnLongClickListener{
    final DownloadingActivity.VideoHolder holder;
    final DownloadingActivity$VideoHolder_ViewBinding binding;
VideoHolderLongClickListener3(DownloadingActivity$VideoHolder_ViewBinding binding,DownloadingActivity.VideoHolder holder){
this.binding=binding;
this.holder=holder;
}

  @Override
  public boolean onLongClick(View view) {
    return holder.onLongClick();
  }
}
