/*
 * Binds ColumnView's two fields to views found by id in the source view and sets them back to null
 * on unbind.
 */
package com.base.movie.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class ColumnView_ViewBinding implements Unbinder {
  private ColumnView target;

  @UiThread
  public ColumnView_ViewBinding(ColumnView target, View source) {
    this.target = target;

    // These lookups are required: a missing view or one of another type fails construction instead
    // of leaving a null field.
    target.mTvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'mTvColumn'", TextView.class);
    target.mRvColumn = Utils.findRequiredViewAsType(source, R.id.rv_column, "field 'mRvColumn'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of clearing twice.
    this.target = null;

    target.mTvColumn = null;
    target.mRvColumn = null;
  }
}
