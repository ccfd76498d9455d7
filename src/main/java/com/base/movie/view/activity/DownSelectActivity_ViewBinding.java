/*
 * Connects DownSelectActivity's annotated fields and click handlers to views found under a source
 * view, and undoes that in unbind. The constructor fills three view fields and attaches listeners
 * to three clickable views. It keeps those clickable views in fields so unbind can detach each
 * listener later. unbind may run only once.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class DownSelectActivity_ViewBinding implements Unbinder {
  private DownSelectActivity target;

  private View sdTextView;

  private View hdTextView;

  private View backView;

  @UiThread
  public DownSelectActivity_ViewBinding(final DownSelectActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw IllegalStateException when the id is missing or the
    // view has the wrong type, so a layout mismatch fails here at bind time.
    target.mPhoneBox = Utils.findRequiredViewAsType(source, R.id.sd_check_box, "field 'mPhoneBox'", ImageView.class);
    target.mSDBox = Utils.findRequiredViewAsType(source, R.id.hd_check_box, "field 'mSDBox'", ImageView.class);
    target.rl_sd_layout = Utils.findRequiredViewAsType(source, R.id.rl_sd_layout, "field 'rl_sd_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sd_text, "method 'sd_text'");
    sdTextView = view;
    view.setOnClickListener(new SdTextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.hd_text, "method 'hd_text'");
    hdTextView = view;
    view.setOnClickListener(new HdTextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DownSelectBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownSelectActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else makes a second unbind call hit the guard above.
    this.target = null;

    target.mPhoneBox = null; // 这儿不为NULL
    target.mSDBox = null;
    target.rl_sd_layout = null;

    // Detaching the listeners drops their references to the activity as well as to this binding.
    sdTextView.setOnClickListener(null); // 这儿不为NULL
    sdTextView = null;
    hdTextView.setOnClickListener(null);
    hdTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
