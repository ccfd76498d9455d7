/*
 * Finds the banner holder's outer RelativeLayout by id so the holder can place ad views inside it,
 * and clears that reference on unbind. The lookup throws if the row lacks that id or the view is
 * not a RelativeLayout, and calling unbind twice throws.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class LiveFragment$LiveAdapter$GDTBanner_ViewBinding implements Unbinder {
  private LiveFragment.LiveAdapter.GDTBanner target;

  @UiThread
  public LiveFragment$LiveAdapter$GDTBanner_ViewBinding(LiveFragment.LiveAdapter.GDTBanner target,
      View source) {
    this.target = target;

    target.native_outer_view = Utils.findRequiredViewAsType(source, R.id.native_outer_view, "field 'native_outer_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveAdapter.GDTBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail fast.
    this.target = null;

    target.native_outer_view = null;
  }
}
