/*
 * Connects a DownloadedActivity.VideoHolder to the views of one list row, and undoes that in
 * unbind. Six view fields are filled. The checker view is both a field and a click source. The
 * content layout gets a click listener and a long-click listener. The two clickable views are kept
 * in fields so unbind can detach their listeners. Like every Unbinder here, unbind throws
 * IllegalStateException on a second call because it clears target first.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class DownloadedActivity$VideoHolder_ViewBinding implements Unbinder {
  private DownloadedActivity.VideoHolder target;

  private View checkerView;

  private View contentLayoutView;

  @UiThread
  public DownloadedActivity$VideoHolder_ViewBinding(final DownloadedActivity.VideoHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_title, "field 'tv_title'", TextView.class);
    target.tv_path = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_path, "field 'tv_path'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_album, "field 'iv_icon'", ImageView.class);
    // The checker is looked up once with findRequiredView and then cast with castView, so the same
    // View instance backs iv_check and receives the click listener.
    view = Utils.findRequiredView(source, R.id.item_downloaded_video_checker, "field 'iv_check' and method 'item_downloaded_video_checker'");
    target.iv_check = Utils.castView(view, R.id.item_downloaded_video_checker, "field 'iv_check'", ImageView.class);
    checkerView = view;
    view.setOnClickListener(new VideoCheckerClickListener(this, target));
    target.mMoreText = Utils.findRequiredViewAsType(source, R.id.more_title, "field 'mMoreText'", TextView.class);
    target.mVidoeIcon = Utils.findRequiredViewAsType(source, R.id.video_center_icon, "field 'mVidoeIcon'", ImageView.class);
    // The description string names both handlers because this one view carries a click listener
    // and a long-click listener.
    view = Utils.findRequiredView(source, R.id.item_downloaded_video_content_layout, "method 'item_downloaded_video_content_layout' and method 'onLongClick'");
    contentLayoutView = view;
    view.setOnClickListener(new VideoHolderContentClickListener(this, target));
    view.setOnLongClickListener(new VideoHolderLongClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedActivity.VideoHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first turns a repeated unbind into the exception above.
    this.target = null;

    target.tv_title = null; // 这儿不为NULL
    target.tv_path = null;
    target.iv_icon = null;
    target.iv_check = null; // 这儿不为NULL
    target.mMoreText = null;
    target.mVidoeIcon = null;

    checkerView.setOnClickListener(null); // 这儿不为NULL
    checkerView = null;
    contentLayoutView.setOnClickListener(null); // 这儿不为NULL
    // Both listeners on the content layout must be detached, because it has two.
    contentLayoutView.setOnLongClickListener(null);
    contentLayoutView = null;
  }
}
