/*
 * Binds a search result title row. The constructor fills the holder's title and position-number
 * TextViews from the row view, and unbind nulls them again, throwing if they were already cleared.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class SearchActivity$VideoAdapter$TitleHolder_ViewBinding implements Unbinder {
  private SearchActivity.VideoAdapter.TitleHolder target;

  @UiThread
  public SearchActivity$VideoAdapter$TitleHolder_ViewBinding(SearchActivity.VideoAdapter.TitleHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'mDot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity.VideoAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the fields, a second unbind call reaches the exception
    // above.
    this.target = null;

    target.mTitle = null;
    target.mDot = null;
  }
}
