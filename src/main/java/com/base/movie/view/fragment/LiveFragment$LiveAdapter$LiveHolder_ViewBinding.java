/*
 * Fills a channel row holder's icon and title fields from its row view by id, and sets them back
 * to null on unbind. A missing id or a view of the wrong type throws at construction, and a second
 * unbind throws an IllegalStateException.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class LiveFragment$LiveAdapter$LiveHolder_ViewBinding implements Unbinder {
  private LiveFragment.LiveAdapter.LiveHolder target;

  @UiThread
  public LiveFragment$LiveAdapter$LiveHolder_ViewBinding(LiveFragment.LiveAdapter.LiveHolder target,
      View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.live_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveAdapter.LiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here is what marks this binding as already cleared.
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
  }
}
