/*
 * Forwards a debounced click to HistoryActivity.include_video_operate_tool_bar_btn_delete with the
 * clicked view; DebouncingOnClickListener drops a repeat click arriving before its debounce
 * resets.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncludeDeleteClickListener extends DebouncingOnClickListener {
    final HistoryActivity activity;
    final HistoryActivity_ViewBinding binding;
IncludeDeleteClickListener(HistoryActivity_ViewBinding binding,HistoryActivity activity){
this.binding=binding;
this.activity=activity;
}

  @Override
  public void doClick(View view) {
    activity.include_video_operate_tool_bar_btn_delete(view);
  }
}
