/*
 * Connects a CacheHolder to the views in its item layout. The constructor looks up five views by
 * id under source, stores them in the holder's fields and fails if any of them is absent. unbind
 * clears those fields again. The holder must be bound before its fields are read, and each binding
 * can be released only once.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.OverlapImageView;

public class MyFragment$CacheAdapter$CacheHolder_ViewBinding implements Unbinder {
  private MyFragment.CacheAdapter.CacheHolder target;

  @UiThread
  public MyFragment$CacheAdapter$CacheHolder_ViewBinding(MyFragment.CacheAdapter.CacheHolder target,
      View source) {
    this.target = target;

    target.videoImg = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'videoImg'", OverlapImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'videoName'", TextView.class);
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.tv_view_progress, "field 'viewProgress'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.ll_go_play, "field 'rootView'");
    target.mCount = Utils.findRequiredViewAsType(source, R.id.video_count, "field 'mCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind hit the null
    // check and throw, instead of passing silently.
    MyFragment.CacheAdapter.CacheHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImg = null;
    target.videoName = null;
    target.viewProgress = null;
    target.rootView = null;
    target.mCount = null;
  }
}
