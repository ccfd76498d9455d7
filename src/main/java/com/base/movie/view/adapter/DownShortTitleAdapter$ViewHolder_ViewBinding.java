/*
 * Connects the four views of a DownShortTitleAdapter row to its ViewHolder fields and clears them
 * on unbind. The constructor looks up each view by id inside the item view; unbind may follow at
 * most once.
 */
package com.base.movie.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class DownShortTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownShortTitleAdapter.ViewHolder target;

  @UiThread
  public DownShortTitleAdapter$ViewHolder_ViewBinding(DownShortTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout and the field types must match.
    target.mTvDownItemText = Utils.findRequiredViewAsType(source, R.id.tv_down_item_text, "field 'mTvDownItemText'", TextView.class);
    target.mFlPlayingDownItemLayout = Utils.findRequiredViewAsType(source, R.id.fl_playing_down_item_layout, "field 'mFlPlayingDownItemLayout'", FrameLayout.class);
    target.mDownState = Utils.findRequiredViewAsType(source, R.id.iv_down_state, "field 'mDownState'", ImageView.class);
    target.mPlayState = Utils.findRequiredViewAsType(source, R.id.iv_play_state, "field 'mPlayState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownShortTitleAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDownItemText = null;
    target.mFlPlayingDownItemLayout = null;
    target.mDownState = null;
    target.mPlayState = null;
  }
}
