/*
 * Fills the fields of a history-list row holder with the views found in the row, and empties them
 * again on unbind. The constructor looks up seven views by id and stores each one in the matching
 * holder field. unbind clears those fields and then refuses to run a second time.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class HistoryActivity$HistoryAdapter$HViewHolder_ViewBinding implements Unbinder {
  private HistoryActivity.HistoryAdapter.HViewHolder target;

  @UiThread
  public HistoryActivity$HistoryAdapter$HViewHolder_ViewBinding(HistoryActivity.HistoryAdapter.HViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the row or the view has a different type, and the
    // message names the field. A layout that does not match therefore fails when the holder is
    // created, not later when the field is used.
    target.mText = Utils.findRequiredViewAsType(source, R.id.history_item_name, "field 'mText'", TextView.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mPoint'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.history_item_content, "field 'mContent'", RelativeLayout.class);
    target.mLetter = Utils.findRequiredViewAsType(source, R.id.history_item_letter, "field 'mLetter'", TextView.class);
    target.mLaodText = Utils.findRequiredViewAsType(source, R.id.history_item_load, "field 'mLaodText'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.history_item_icon, "field 'mIcon'", ImageView.class);
    target.item_history_video_checker = Utils.findRequiredViewAsType(source, R.id.item_history_video_checker, "field 'item_history_video_checker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing it lets the fields still be nulled. A second
    // call finds null and throws.
    HistoryActivity.HistoryAdapter.HViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mPoint = null;
    target.mContent = null;
    target.mLetter = null;
    target.mLaodText = null;
    target.mIcon = null;
    target.item_history_video_checker = null;
  }
}
