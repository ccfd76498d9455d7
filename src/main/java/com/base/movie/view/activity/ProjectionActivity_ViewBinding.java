/*
 * Connects ProjectionActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields and attaches click listeners that forward to the activity's annotated
 * methods. unbind reverses all of it: it clears the fields and detaches the listeners.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class ProjectionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private ProjectionActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners, including views that
   * have no field in the activity.
   */
  private View viewDeviceName;

  private View viewVideoStart;

  private View viewAd;

  private View viewDeviceClose;

  private View viewReturn;

  private View viewVideoNext;

  private View viewCloseIcon;

  @UiThread
  public ProjectionActivity_ViewBinding(ProjectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, using the quoted
    // text in the error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the view is found once, then cast
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_device_name, "field 'mTvDeviceName' and method 'tv_device_name'");
    target.mTvDeviceName = Utils.castView(view, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    viewDeviceName = view;
    view.setOnClickListener(new DeviceNameClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_video_start, "field 'mIvVideoStart' and method 'iv_video_start'");
    target.mIvVideoStart = Utils.castView(view, R.id.iv_video_start, "field 'mIvVideoStart'", ImageView.class);
    viewVideoStart = view;
    view.setOnClickListener(new ProjectionVideoStartClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ads_pause_img_view, "field 'mAdImg' and method 'clickAd'");
    target.mAdImg = Utils.castView(view, R.id.ads_pause_img_view, "field 'mAdImg'", ImageView.class);
    viewAd = view;
    view.setOnClickListener(new AdClickListener(this,target));
    target.mRvDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'mRvDeviceList'", RecyclerView.class);
    target.mRlDeviceLayout = Utils.findRequiredViewAsType(source, R.id.rl_device_layout, "field 'mRlDeviceLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_device_close, "field 'mLlDeviceClose' and method 'll_device_close'");
    target.mLlDeviceClose = Utils.castView(view, R.id.ll_device_close, "field 'mLlDeviceClose'", LinearLayout.class);
    viewDeviceClose = view;
    view.setOnClickListener(new DeviceCloseClickListener(this,target));
    // Return, next and close are bound only for clicks and set no activity field.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'iv_return'");
    viewReturn = view;
    view.setOnClickListener(new ProjectionReturnClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_video_next, "method 'iv_video_next'");
    viewVideoNext = view;
    view.setOnClickListener(new NextClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.iv_close_icon, "method 'iv_close_icon'");
    viewCloseIcon = view;
    view.setOnClickListener(new CloseIconClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectionActivity target = this.target;
    // A second call throws, since the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; afterwards, updatePlayButton skips its work because
    // its button is null.
    target.mTvTitle = null;
    target.mTvDeviceName = null;
    target.mIvVideoStart = null;
    target.mAdImg = null;
    target.mRvDeviceList = null;
    target.mRlDeviceLayout = null;
    target.mLlDeviceClose = null;

    // Listeners are detached so the views no longer refer to this binding or the activity.
    viewDeviceName.setOnClickListener(null);
    viewDeviceName = null;
    viewVideoStart.setOnClickListener(null);
    viewVideoStart = null;
    viewAd.setOnClickListener(null);
    viewAd = null;
    viewDeviceClose.setOnClickListener(null);
    viewDeviceClose = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewVideoNext.setOnClickListener(null);
    viewVideoNext = null;
    viewCloseIcon.setOnClickListener(null);
    viewCloseIcon = null;
  }
}
