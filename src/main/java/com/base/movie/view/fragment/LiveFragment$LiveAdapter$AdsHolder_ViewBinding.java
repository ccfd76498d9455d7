/*
 * Connects an ad row holder to its inflated row view. The constructor finds the title text and the
 * two images by resource id, then puts a debounced click listener on the outer container that
 * calls the holder's OnClick. unbind undoes both steps and throws if it runs a second time.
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

public class LiveFragment$LiveAdapter$AdsHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null here means the bindings are already cleared.
   */
  private LiveFragment.LiveAdapter.AdsHolder target;

  private View clickView;

  @UiThread
  public LiveFragment$LiveAdapter$AdsHolder_ViewBinding(
      final LiveFragment.LiveAdapter.AdsHolder target, View source) {
    this.target = target;

    View view;
    target.tv_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
    target.iv_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_ad_big, "field 'iv_ad_big'", ImageView.class);
    target.iv_ad_tag = Utils.findRequiredViewAsType(source, R.id.iv_ad_tag, "field 'iv_ad_tag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.native_outer_view, "method 'OnClick'");
    // Kept so that unbind can remove the listener from the same view it was put on.
    clickView = view;
    // The debouncing listener drops a tap that comes in while an earlier tap is still being
    // handled, so rapid taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveAdapter.AdsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ad_title = null;
    target.iv_ad_big = null;
    target.iv_ad_tag = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
