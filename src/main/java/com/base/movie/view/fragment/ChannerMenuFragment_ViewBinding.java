/*
 * Binds the channel menu fragment's views: the constructor puts the required menu RecyclerView
 * into the fragment's mRecycle field and gives the back arrow a click listener built from this
 * binding and the fragment. The arrow view is kept so that unbind can remove that listener. unbind
 * clears target first, so a second call throws.
 */
package com.base.movie.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class ChannerMenuFragment_ViewBinding implements Unbinder {
  private ChannerMenuFragment target;

  private View viewToolBarArrow;

  @UiThread
  public ChannerMenuFragment_ViewBinding(final ChannerMenuFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.menu_recycle, "field 'mRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    viewToolBarArrow = view;
    view.setOnClickListener(new ChannelMenuBackClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannerMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;

    viewToolBarArrow.setOnClickListener(null);
    viewToolBarArrow = null;
  }
}
