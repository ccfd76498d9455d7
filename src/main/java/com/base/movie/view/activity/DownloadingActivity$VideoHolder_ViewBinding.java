/*
 * Wires a DownloadingActivity.VideoHolder to its row view. The constructor finds each required
 * view by id and casts it into the holder's fields. It attaches a click listener to the checkbox,
 * and click and long-click listeners to the card. The two views that carry listeners are kept so
 * unbind can detach them. unbind then nulls every holder field and can run only once.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class DownloadingActivity$VideoHolder_ViewBinding implements Unbinder {
  private DownloadingActivity.VideoHolder target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View view2131493900;

  private View view2131493877;

  @UiThread
  public DownloadingActivity$VideoHolder_ViewBinding(DownloadingActivity.VideoHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.video_load_title, "field 'tv_title'", TextView.class);
    target.tv_state_text = Utils.findRequiredViewAsType(source, R.id.video_load_state, "field 'tv_state_text'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.video_load_img, "field 'iv_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_load_check, "field 'iv_check' and method 'video_load_check'");
    target.iv_check = Utils.castView(view, R.id.video_load_check, "field 'iv_check'", ImageView.class);
    view2131493900 = view;
    view.setOnClickListener(new DownloadingLoadCheckClickListener(this, target));
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.video_cache_layout, "field 'video_cache_layout', method 'video_cache_layout', and method 'onLongClick'");
    target.video_cache_layout = view;
    view2131493877 = view;
    view.setOnClickListener(new VideoCacheLayoutClickListener(this, target));
    view.setOnLongClickListener(new VideoHolderLongClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingActivity.VideoHolder target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_state_text = null;
    target.iv_icon = null;
    target.iv_check = null;
    target.progressBar = null;
    target.video_cache_layout = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the holder.
    view2131493900.setOnClickListener(null);
    view2131493900 = null;
    view2131493877.setOnClickListener(null);
    view2131493877.setOnLongClickListener(null);
    view2131493877 = null;
  }
}
