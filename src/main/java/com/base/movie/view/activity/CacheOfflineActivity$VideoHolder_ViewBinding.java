/*
 * Wires one CacheOfflineActivity.VideoHolder to the views of its list row. The constructor looks
 * up each required view in source, stores it in the holder's fields and adds click and long-click
 * listeners that forward to the holder's handler methods. The two views that carry listeners are
 * kept in fields so unbind can detach them. unbind clears the holder's view fields and those
 * listeners, and a second call throws.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.OverlapImageView;

public class CacheOfflineActivity$VideoHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; nulling it in unbind is what makes a repeated unbind fail.
   */
  private CacheOfflineActivity.VideoHolder target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View checkerView;

  private View contentView;

  @UiThread
  public CacheOfflineActivity$VideoHolder_ViewBinding(CacheOfflineActivity.VideoHolder target,
      View source) {
    this.target = target;

    // Reused for the two views that also receive listeners.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_title, "field 'tv_title'", TextView.class);
    target.tv_path = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_path, "field 'tv_path'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_album, "field 'iv_icon'", OverlapImageView.class);
    // The description names both the field and the method, and appears in the error ButterKnife
    // raises when the view is missing from the row.
    view = Utils.findRequiredView(source, R.id.item_downloaded_video_checker, "field 'iv_check' and method 'item_downloaded_video_checker'");
    target.iv_check = Utils.castView(view, R.id.item_downloaded_video_checker, "field 'iv_check'", ImageView.class);
    checkerView = view;
    // ButterKnife's debouncing listener ignores a click posted while an earlier one is still
    // pending, so fast double taps reach item_downloaded_video_checker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item_downloaded_video_checker(p0);
      }
    });
    target.mTextSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mTextSize'", TextView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mBar'", ProgressBar.class);
    target.mOfflineIcon = Utils.findRequiredViewAsType(source, R.id.offline_icon, "field 'mOfflineIcon'", ImageView.class);
    // The content area has no holder field; it exists here only to carry the click and long-click
    // handlers.
    view = Utils.findRequiredView(source, R.id.item_downloaded_video_content_layout, "method 'item_downloaded_video_content_layout' and method 'onLongClick'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item_downloaded_video_content_layout(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's return value decides whether the long press is consumed.
        return target.onLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy taken before the field is nulled, so the holder's views can still be cleared
    // below.
    CacheOfflineActivity.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_path = null;
    target.iv_icon = null;
    target.iv_check = null;
    target.mTextSize = null;
    target.mBar = null;
    target.mOfflineIcon = null;

    // Removing the listeners stops the row views from keeping references that lead back to the
    // holder.
    checkerView.setOnClickListener(null);
    checkerView = null;
    contentView.setOnClickListener(null);
    contentView.setOnLongClickListener(null);
    contentView = null;
  }
}
