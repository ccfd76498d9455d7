/*
 * Binds the tool_bar_layout view into TVActivity's layout_2 field. unbind nulls the field and
 * throws if it is called a second time.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class TVActivity_ViewBinding implements Unbinder {
  private TVActivity target;

  @UiThread
  public TVActivity_ViewBinding(TVActivity target, View source) {
    this.target = target;

    // Throws if source lacks tool_bar_layout or it is not a RelativeLayout. onCreate relies on
    // this field being set before it hides the toolbar.
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.tool_bar_layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TVActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_2 = null;
  }
}
