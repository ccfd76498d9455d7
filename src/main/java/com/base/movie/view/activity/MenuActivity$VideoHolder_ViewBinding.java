/*
 * Connects one list row's views to a MenuActivity.VideoHolder. The constructor looks up seven
 * views in the row and stores them in the holder's fields. It also routes the checker's click, the
 * content area's click and the content area's long press to methods on the holder. unbind()
 * reverses this once, by nulling the fields and detaching the listeners, and a second call throws.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;

public class MenuActivity$VideoHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind() sets it to null, and that is how it
   * detects a repeated unbind.
   */
  private MenuActivity.VideoHolder target;

  /**
   * Kept only so that unbind() can remove the click listener installed on it.
   */
  private View checkerView;

  /**
   * The content area has both a click listener and a long-click listener, so unbind() clears both
   * of them through this reference.
   */
  private View contentLayoutView;

  @UiThread
  public MenuActivity$VideoHolder_ViewBinding(final MenuActivity.VideoHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the row or the view has the wrong type. The
    // quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_title, "field 'tv_title'", TextView.class);
    target.tv_path = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_path, "field 'tv_path'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.item_downloaded_video_album, "field 'iv_icon'", ImageView.class);
    // Found untyped first because the same view is both stored as iv_check and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.item_downloaded_video_checker, "field 'iv_check' and method 'item_downloaded_video_checker'");
    target.iv_check = Utils.castView(view, R.id.item_downloaded_video_checker, "field 'iv_check'", ImageView.class);
    checkerView = view;
    // ButterKnife's debouncing listener ignores a click that follows another one before the main
    // thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item_downloaded_video_checker(p0);
      }
    });
    target.mMoreText = Utils.findRequiredViewAsType(source, R.id.more_title, "field 'mMoreText'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.mVidoeIcon = Utils.findRequiredViewAsType(source, R.id.video_center_icon, "field 'mVidoeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_downloaded_video_content_layout, "method 'item_downloaded_video_content_layout' and method 'onLongClick'");
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.item_downloaded_video_content_layout(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's return value decides whether the long press is reported as consumed.
        return target.onLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuActivity.VideoHolder target = this.target;
    // Without this check, a second call would dereference the nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_path = null;
    target.iv_icon = null;
    target.iv_check = null;
    target.mMoreText = null;
    target.tv_sub_title = null;
    target.mVidoeIcon = null;

    // Listeners are removed before the references are dropped, so the row views stop calling into
    // the released holder.
    checkerView.setOnClickListener(null);
    checkerView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView.setOnLongClickListener(null);
    contentLayoutView = null;
  }
}
