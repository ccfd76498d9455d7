/*
 * Connects a RequestWindow to its layout. It fills the two button fields and the title and message
 * fields by view id. It gives the right button, the left button and the content layout click
 * listeners that call rightClicked, leftClicked and backgroundClickListener. The three clickable
 * views are kept here so that unbind can remove their listeners after nulling target and its four
 * fields.
 */
package com.base.movie.view.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class RequestWindow_ViewBinding implements Unbinder {
  private RequestWindow target;

  private View viewBtnRight;

  private View viewBtnLeft;

  private View viewContentLayout;

  @UiThread
  public RequestWindow_ViewBinding(final RequestWindow target, View source) {
    this.target = target;

    View view;
    // Looked up by custom_id_pop_btn_right, which is not the id named in the target's @BindView
    // annotation; this lookup decides which view is used.
    view = Utils.findRequiredView(source, R.id.custom_id_pop_btn_right, "field 'btn_right' and method 'rightClicked'");
    target.btn_right = Utils.castView(view, R.id.custom_id_pop_btn_right, "field 'btn_right'", TextView.class);
    viewBtnRight = view;
    view.setOnClickListener(new RightClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.custom_id_pop_btn_left, "field 'btn_left' and method 'leftClicked'");
    target.btn_left = Utils.castView(view, R.id.custom_id_pop_btn_left, "field 'btn_left'", TextView.class);
    viewBtnLeft = view;
    view.setOnClickListener(new LeftClickListener(this, target));
    target.text_title = Utils.findRequiredViewAsType(source, R.id.custom_id_pop_title, "field 'text_title'", TextView.class);
    target.text_message = Utils.findRequiredViewAsType(source, R.id.custom_id_pop_text01, "field 'text_message'", TextView.class);
    // The content layout is bound only for its click, so no target field receives it.
    view = Utils.findRequiredView(source, R.id.custom_id_pop_content_layout, "method 'backgroundClickListener'");
    viewContentLayout = view;
    view.setOnClickListener(new RequestBackgroundClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestWindow target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_right = null;
    target.btn_left = null;
    target.text_title = null;
    target.text_message = null;

    // Listeners are removed through the saved views, because the target's fields were nulled just
    // above.
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewContentLayout.setOnClickListener(null);
    viewContentLayout = null;
  }
}
