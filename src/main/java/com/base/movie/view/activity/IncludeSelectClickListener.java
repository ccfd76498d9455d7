/*
 * Forwards a debounced click to HistoryActivity.include_video_operate_tool_bar_btn_select with the
 * clicked view; DebouncingOnClickListener drops a repeat click arriving before its debounce
 * resets.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncludeSelectClickListener extends DebouncingOnClickListener {
    final HistoryActivity activity;
    final HistoryActivity_ViewBinding binding;
IncludeSelectClickListener(HistoryActivity_ViewBinding binding,HistoryActivity activity){
this.binding=binding;
this.activity=activity;
}

  @Override
  public void doClick(View view) {
    activity.include_video_operate_tool_bar_btn_select(view);
  }
}
