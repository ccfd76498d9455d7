/*
 * Binds the activity's QyVideoView from the layout by id, failing when the view is missing or of
 * another type. unbind() clears that field, and a second unbind() throws because the target has
 * already been nulled.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.media.QyVideoView;

public class MovieFullActivity_ViewBinding implements Unbinder {
  private MovieFullActivity target;

  @UiThread
  public MovieFullActivity_ViewBinding(MovieFullActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.vv_full_player, "field 'mVideoView'", QyVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieFullActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
  }
}
