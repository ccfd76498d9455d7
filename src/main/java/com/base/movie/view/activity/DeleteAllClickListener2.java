/*
 * Routes a debounced click to DownloadingActivity.deleteAllSelectedItems with the clicked view;
 * DebouncingOnClickListener drops a repeat click that arrives before its debounce resets.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteAllClickListener2 extends DebouncingOnClickListener {
    final DownloadingActivity activity;
    final DownloadingActivity_ViewBinding binding;
DeleteAllClickListener2(DownloadingActivity_ViewBinding binding,DownloadingActivity activity){
this.binding=binding;
this.activity=activity;
}

  @Override
  public void doClick(View view) {
    activity.deleteAllSelectedItems(view);
  }
}
