/*
 * Finds the footer's TextView by id and stores it in MoreHolder.mMore. unbind nulls that field and
 * the stored holder, so a second unbind call finds target null and throws IllegalStateException.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class SubjectFragment$SubjectAdapter$MoreHolder_ViewBinding implements Unbinder {
  private SubjectFragment.SubjectAdapter.MoreHolder target;

  @UiThread
  public SubjectFragment$SubjectAdapter$MoreHolder_ViewBinding(
      SubjectFragment.SubjectAdapter.MoreHolder target, View source) {
    this.target = target;

    target.mMore = Utils.findRequiredViewAsType(source, R.id.fg_home_item_more_text, "field 'mMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectFragment.SubjectAdapter.MoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;
  }
}
