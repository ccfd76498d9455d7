/*
 * Connects a banner ad holder to its row view. The constructor finds the title and the two images
 * by id and adds a debounced click listener on the outer container that calls the holder's
 * clickItem. unbind clears these fields and removes that listener, and may run only once per
 * binding.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;

public class LiveFragment$LiveAdapter$BaiduBanner_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which makes a second call throw an IllegalStateException.
   */
  private LiveFragment.LiveAdapter.BaiduBanner target;

  private View clickView;

  @UiThread
  public LiveFragment$LiveAdapter$BaiduBanner_ViewBinding(
      final LiveFragment.LiveAdapter.BaiduBanner target, View source) {
    this.target = target;

    View view;
    target.tv_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
    target.iv_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_ad_big, "field 'iv_ad_big'", ImageView.class);
    target.iv_ad_tag = Utils.findRequiredViewAsType(source, R.id.iv_ad_tag, "field 'iv_ad_tag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.native_outer_view, "method 'clickItem'");
    // Stored so that unbind can remove the listener from this exact view.
    clickView = view;
    // Debounced, so repeated taps arriving together cause one clickItem call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveAdapter.BaiduBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ad_title = null;
    target.iv_ad_big = null;
    target.iv_ad_tag = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
