/*
 * Finds the footer's text view by ID and assigns it to MoreHolder.mMoreText, then clears that
 * reference on unbind.
 */
package com.base.movie.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class GDTContentStreamAdapter$MoreHolder_ViewBinding implements Unbinder {
  private GDTContentStreamAdapter.MoreHolder target;

  @UiThread
  public GDTContentStreamAdapter$MoreHolder_ViewBinding(GDTContentStreamAdapter.MoreHolder target,
      View source) {
    this.target = target;

    target.mMoreText = Utils.findRequiredViewAsType(source, R.id.fg_home_item_more_text, "field 'mMoreText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field lets a second unbind call be caught and
    // rejected with the exception below.
    GDTContentStreamAdapter.MoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoreText = null;
  }
}
