/*
 * Connects SettingActivity to its layout by looking up each view by id, assigning it to the
 * activity's fields and routing its click, long-click and checked-change events to the activity's
 * handler methods. The constructor expects a view tree that already holds every required id.
 * unbind reverses all of it, nulling the fields and detaching listeners, and it may run only once.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.PHSwitch;

/**
 * Keeps a reference to each view that has a listener attached, so unbind can detach exactly those
 * listeners later.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View switch4GView;

  private View pushSwitchView;

  private View jumpSwitchView;

  private View pathBarView;

  private View selectQtyView;

  private View clearCacheView;

  private View backView;

  /**
   * Every lookup goes through the required-view helpers, which throw if an id is absent from
   * source. The description string passed with each lookup names the field or method that needed
   * it.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mQText = Utils.findRequiredViewAsType(source, R.id.quality_text, "field 'mQText'", TextView.class);
    // The 4G switch is bound twice over. Checked-state changes go to onChanged, and taps go to
    // switch_4G through a debouncing click listener that ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.switch_4G, "field 'mSwitch', method 'onChanged', and method 'switch_4G'");
    target.mSwitch = Utils.castView(view, R.id.switch_4G, "field 'mSwitch'", PHSwitch.class);
    switch4GView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChanged(p1);
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switch_4G(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_video_push, "field 'phSwitch' and method 'onPushSwitch'");
    target.phSwitch = Utils.castView(view, R.id.switch_video_push, "field 'phSwitch'", PHSwitch.class);
    pushSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onPushSwitch(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_video_jump, "field 'switch_video_jump' and method 'onJumpSwitch'");
    target.switch_video_jump = Utils.castView(view, R.id.switch_video_jump, "field 'switch_video_jump'", PHSwitch.class);
    jumpSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onJumpSwitch(p1);
      }
    });
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.app_cache_size, "field 'mCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_path_bar, "field 'mPathBar' and method 'll_path_bar'");
    target.mPathBar = Utils.castView(view, R.id.ll_path_bar, "field 'mPathBar'", LinearLayout.class);
    pathBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_path_bar(p0);
      }
    });
    target.mPathText = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'mPathText'", TextView.class);
    // select_qty has only a handler and no field, so the view is kept here just to detach its
    // click listener later.
    view = Utils.findRequiredView(source, R.id.select_qty, "method 'select_qty'");
    selectQtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_qty(p0);
      }
    });
    // The clear-cache button carries both a debounced click and a plain long-click listener. The
    // long-click result is passed back unchanged, so the activity decides whether the press is
    // consumed.
    view = Utils.findRequiredView(source, R.id.clear_cache_btn, "method 'clear_cache_btn' and method 'long_update_app_btn'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear_cache_btn(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.long_update_app_btn(p0);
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

  /**
   * Takes the target and clears it first, so a second call finds it null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields makes its null checks, such as in refreshCacheSize, see the
    // views as gone.
    target.mQText = null;
    target.mSwitch = null;
    target.phSwitch = null;
    target.switch_video_jump = null;
    target.mCacheSize = null;
    target.mPathBar = null;
    target.mPathText = null;

    ((CompoundButton) switch4GView).setOnCheckedChangeListener(null);
    switch4GView.setOnClickListener(null);
    switch4GView = null;
    ((CompoundButton) pushSwitchView).setOnCheckedChangeListener(null);
    pushSwitchView = null;
    ((CompoundButton) jumpSwitchView).setOnCheckedChangeListener(null);
    jumpSwitchView = null;
    pathBarView.setOnClickListener(null);
    pathBarView = null;
    selectQtyView.setOnClickListener(null);
    selectQtyView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView.setOnLongClickListener(null);
    clearCacheView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
