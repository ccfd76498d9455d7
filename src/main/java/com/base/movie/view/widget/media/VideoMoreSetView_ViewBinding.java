/*
 * ButterKnife binder for VideoMoreSetView. Its constructor finds each required view in source,
 * fills the target's three fields, and attaches a debounced click listener to nine views, keeping
 * each one so unbind can detach it. A lookup fails on the first missing or wrongly typed view.
 * unbind nulls the target's fields and every stored view and listener. It can run only once,
 * because a second call finds target null and throws.
 */
package com.base.movie.view.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class VideoMoreSetView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private VideoMoreSetView target;

  private View collectionView;

  private View downView;

  private View downTvView;

  private View shareView;

  private View shareTvView;

  private View collectionTvView;

  private View projectionView;

  private View projectionTvView;

  private View rootLayout;

  @UiThread
  public VideoMoreSetView_ViewBinding(VideoMoreSetView target, View source) {
    this.target = target;

    View view;
    // iv_collection is both a field and a click target, so it is found once, cast to ImageView for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection' and method 'onMIvCollectionClicked'");
    target.mIvCollection = Utils.castView(view, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    collectionView = view;
    // Each listener holds this binding and the target; the stored view lets unbind remove the
    // listener later.
    view.setOnClickListener(new MoreSetCollectionClickListener(this, target));
    target.mProgressSound = Utils.findRequiredViewAsType(source, R.id.progress_sound, "field 'mProgressSound'", SeekBar.class);
    target.mProgressBrightness = Utils.findRequiredViewAsType(source, R.id.progress_brightness, "field 'mProgressBrightness'", SeekBar.class);
    // Views that are only click targets are kept in this binding and never assigned to the target.
    view = Utils.findRequiredView(source, R.id.iv_down, "method 'onMIvDownClicked'");
    downView = view;
    view.setOnClickListener(new MoreSetDownClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_down, "method 'onMTvDownClicked'");
    downTvView = view;
    view.setOnClickListener(new MoreSetTvDownClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onMIvShareClicked'");
    shareView = view;
    view.setOnClickListener(new MoreSetShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onMTvShareClicked'");
    shareTvView = view;
    view.setOnClickListener(new MoreSetTvShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onMTvCollectionClicked'");
    collectionTvView = view;
    view.setOnClickListener(new MoreSetTvCollectionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_projection, "method 'onMIvProjectionClicked'");
    projectionView = view;
    view.setOnClickListener(new MoreSetProjectionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_projection, "method 'onMTvProjectionClicked'");
    projectionTvView = view;
    view.setOnClickListener(new MoreSetProjectionTvClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onMLLRootClicked'");
    rootLayout = view;
    view.setOnClickListener(new MoreSetRootClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMoreSetView target = this.target;
    // target is read and cleared before anything else, so a repeated unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCollection = null;
    target.mProgressSound = null;
    target.mProgressBrightness = null;

    // Removing each listener drops the view's link to the target through that listener.
    collectionView.setOnClickListener(null);
    collectionView = null;
    downView.setOnClickListener(null);
    downView = null;
    downTvView.setOnClickListener(null);
    downTvView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    collectionTvView.setOnClickListener(null);
    collectionTvView = null;
    projectionView.setOnClickListener(null);
    projectionView = null;
    projectionTvView.setOnClickListener(null);
    projectionTvView = null;
    rootLayout.setOnClickListener(null);
    rootLayout = null;
  }
}
