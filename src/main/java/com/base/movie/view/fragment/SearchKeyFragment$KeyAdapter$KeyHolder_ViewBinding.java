/*
 * Connects a search-key row holder to its layout. The constructor finds the title text view in the
 * row and stores it on the holder, and unbind clears that reference. Because unbind nulls the
 * stored holder on its first call, a second call throws.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class SearchKeyFragment$KeyAdapter$KeyHolder_ViewBinding implements Unbinder {
  private SearchKeyFragment.KeyAdapter.KeyHolder target;

  @UiThread
  public SearchKeyFragment$KeyAdapter$KeyHolder_ViewBinding(
      SearchKeyFragment.KeyAdapter.KeyHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeyFragment.KeyAdapter.KeyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
