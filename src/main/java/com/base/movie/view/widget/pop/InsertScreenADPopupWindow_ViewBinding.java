/*
 * Connects an InsertScreenADPopupWindow to views found under a source view, and later disconnects
 * them. The constructor stores the ad image frame and the close icon in the target's fields, then
 * gives the close icon a click listener. unbind clears those fields and removes the listener.
 * unbind can succeed only once, because it nulls target before doing anything else.
 */
package com.base.movie.view.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class InsertScreenADPopupWindow_ViewBinding implements Unbinder {
  private InsertScreenADPopupWindow target;

  /**
   * Holds the close icon so that unbind can still remove its listener after the target's field has
   * been cleared.
   */
  private View viewInsertAdClose;

  @UiThread
  public InsertScreenADPopupWindow_ViewBinding(final InsertScreenADPopupWindow target,
      View source) {
    this.target = target;

    View view;
    target.mFMADImgView = Utils.findRequiredViewAsType(source, R.id.fm_insert_img_view, "field 'mFMADImgView'", FrameLayout.class);
    // The same view fills the mIvInsertADClose field and also receives the click listener, so it
    // is looked up only once.
    view = Utils.findRequiredView(source, R.id.iv_insert_ads_pause_close, "field 'mIvInsertADClose' and method 'onCloseView'");
    target.mIvInsertADClose = Utils.castView(view, R.id.iv_insert_ads_pause_close, "field 'mIvInsertADClose'", ImageView.class);
    viewInsertAdClose = view;
    view.setOnClickListener(new InsertScreenAdCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InsertScreenADPopupWindow target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of
    // reaching the already-nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFMADImgView = null;
    target.mIvInsertADClose = null;

    viewInsertAdClose.setOnClickListener(null);
    viewInsertAdClose = null;
  }
}
