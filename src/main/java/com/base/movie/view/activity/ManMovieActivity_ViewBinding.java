/*
 * Butter Knife binder for ManMovieActivity. It fills the toolbar title field and routes clicks on
 * the toolbar arrow to onBack through a debounced listener. unbind clears the field, removes the
 * listener and throws if it is called twice.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;

public class ManMovieActivity_ViewBinding implements Unbinder {
  private ManMovieActivity target;

  private View view2131493693;

  @UiThread
  public ManMovieActivity_ViewBinding(final ManMovieActivity target, View source) {
    this.target = target;

    View view;
    // Throws during binding if tv_web_title is missing or is not a TextView.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    view2131493693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManMovieActivity target = this.target;
    // A second unbind throws here. Without this check it would fail on the view field, which is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // activity.
    view2131493693.setOnClickListener(null);
    view2131493693 = null;
  }
}
