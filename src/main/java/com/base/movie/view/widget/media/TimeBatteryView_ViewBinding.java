/*
 * Binds a TimeBatteryView's battery image and time text from the source view, and unbind clears
 * both fields once.
 */
package com.base.movie.view.widget.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class TimeBatteryView_ViewBinding implements Unbinder {
  private TimeBatteryView target;

  @UiThread
  public TimeBatteryView_ViewBinding(TimeBatteryView target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type.
    target.mIvBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'mIvBattery'", ImageView.class);
    target.mIvTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'mIvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeBatteryView target = this.target;
    // A repeated unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBattery = null;
    target.mIvTime = null;
  }
}
