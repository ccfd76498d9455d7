/*
 * Connects a QXDActivity to its inflated layout. The constructor finds three required ImageView
 * check boxes by id and stores them in the activity's fields. It then attaches debouncing click
 * listeners to three text views and the toolbar arrow, and each listener forwards the click to the
 * matching activity method. This class keeps the four clicked views so unbind can detach their
 * listeners. unbind clears the fields and listeners after the constructor has run, and a second
 * call throws.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;

public class QXDActivity_ViewBinding implements Unbinder {
  private QXDActivity target;

  private View sdTextView;

  private View hdTextView;

  private View shdTextView;

  private View backView;

  @UiThread
  public QXDActivity_ViewBinding(QXDActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // ImageView. The quoted field name appears in the error, so a layout mismatch shows up at bind
    // time.
    target.mSD_Box = Utils.findRequiredViewAsType(source, R.id.sd_check_box, "field 'mSD_Box'", ImageView.class);
    target.mHD_Box = Utils.findRequiredViewAsType(source, R.id.hd_check_box, "field 'mHD_Box'", ImageView.class);
    target.mSHD_Box = Utils.findRequiredViewAsType(source, R.id.shd_check_box, "field 'mSHD_Box'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sd_text, "method 'sd_text'");
    sdTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sd_text(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hd_text, "method 'hd_text'");
    hdTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hd_text(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shd_text, "method 'shd_text'");
    shdTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shd_text(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'onBack'");
    backView = view;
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
    QXDActivity target = this.target;
    // target is nulled before anything else, so a repeated unbind stops at this check instead of
    // using views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSD_Box = null;
    target.mHD_Box = null;
    target.mSHD_Box = null;

    sdTextView.setOnClickListener(null);
    sdTextView = null;
    hdTextView.setOnClickListener(null);
    hdTextView = null;
    shdTextView.setOnClickListener(null);
    shdTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
