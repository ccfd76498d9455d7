/*
 * Wires an HViewHolder to its history item views. The constructor fills three display fields and
 * rootView from source, then attaches a debouncing click listener to that same row so that taps
 * call the holder's goWebPage. unbind clears the fields and detaches the listener, and throws if
 * it is called a second time.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.OverlapImageView;

public class MyFragment$HistoryAdapter$HViewHolder_ViewBinding implements Unbinder {
  private MyFragment.HistoryAdapter.HViewHolder target;

  /**
   * Kept apart from target.rootView so that unbind can still reach the clickable view to remove
   * its listener after the holder's fields are nulled.
   */
  private View goPlayView;

  @UiThread
  public MyFragment$HistoryAdapter$HViewHolder_ViewBinding(final MyFragment.HistoryAdapter.HViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'videoImg'", OverlapImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'videoName'", TextView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.tv_view_progress, "field 'viewProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_play, "field 'rootView' and method 'goWebPage'");
    target.rootView = view;
    goPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWebPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment.HistoryAdapter.HViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImg = null;
    target.videoName = null;
    target.viewProgress = null;
    target.rootView = null;

    // Removing the listener drops the anonymous class's reference to the holder, which would
    // otherwise stay reachable through the view.
    goPlayView.setOnClickListener(null);
    goPlayView = null;
  }
}
