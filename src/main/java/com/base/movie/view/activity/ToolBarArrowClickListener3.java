/*
 * Passes a debounced click to DownloadingActivity.tool_bar_arrow with the clicked view;
 * DebouncingOnClickListener ignores a repeat click that comes before its debounce resets.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolBarArrowClickListener3 extends DebouncingOnClickListener {
    final DownloadingActivity activity;
    final DownloadingActivity_ViewBinding binding;
ToolBarArrowClickListener3(DownloadingActivity_ViewBinding binding,DownloadingActivity activity){
this.binding=binding;
this.activity=activity;
}

  @Override
  public void doClick(View view) {
    activity.tool_bar_arrow(view);
  }
}
