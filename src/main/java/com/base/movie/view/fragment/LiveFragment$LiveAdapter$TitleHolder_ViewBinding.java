/*
 * Fills a section title holder's text field from its row view, and sets it back to null when
 * unbound. If the row has no view with that id, construction throws. unbind may run only once.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class LiveFragment$LiveAdapter$TitleHolder_ViewBinding implements Unbinder {
  private LiveFragment.LiveAdapter.TitleHolder target;

  @UiThread
  public LiveFragment$LiveAdapter$TitleHolder_ViewBinding(
      LiveFragment.LiveAdapter.TitleHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fg_rec_tab_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment.LiveAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Null after the first unbind, so a repeated call throws.
    this.target = null;

    target.mTitle = null;
  }
}
