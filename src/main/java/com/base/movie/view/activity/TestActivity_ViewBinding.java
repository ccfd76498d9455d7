/*
 * Connects TestActivity's annotated fields and handlers to views in the inflated layout, and
 * undoes that in unbind. The constructor looks up each required view, assigns the five view fields
 * and attaches listener objects that call back into the target. Every view that receives a
 * listener is also kept in a field of this object so unbind can detach it later. unbind may
 * succeed only once, because it clears target first and then throws on any later call.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private TestActivity target;

  /**
   * Views that carry listeners, held here only so unbind can remove those listeners.
   */
  private View switchRootView;
  private View closeAppView;
  private View backView;
  private View tempView;
  private View webView;
  private View playView;
  private View decodeView;
  private View m3u8View;
  private View closeView;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws when a required view is missing. The quoted text names the field in that
    // error message.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEditText'", EditText.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The switch is looked up once and serves both as the field value and as the source of the
    // checked-change listener.
    view = Utils.findRequiredView(source, R.id.switch_root, "field 'mRootSwitch' and method 'onRootSwitch'");
    target.mRootSwitch = Utils.castView(view, R.id.switch_root, "field 'mRootSwitch'", Switch.class);
    switchRootView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new RootSwitchListener(this, target));
    target.mLlMm = Utils.findRequiredViewAsType(source, R.id.ll_mm, "field 'mLlMm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_app, "field 'close_app' and method 'closeApp'");
    target.close_app = Utils.castView(view, R.id.close_app, "field 'close_app'", Button.class);
    closeAppView = view;
    view.setOnClickListener(new CloseAppListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new BackListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_temp, "method 'tempClick'");
    tempView = view;
    view.setOnClickListener(new TempListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_web, "method 'webClick'");
    webView = view;
    view.setOnClickListener(new WebListener(this, target));
    // This view gets both a click and a long-click listener, so unbind has to clear both.
    view = Utils.findRequiredView(source, R.id.tv_paly, "method 'testWxPay' and method 'testOnOff'");
    playView = view;
    view.setOnClickListener(new PlayClickListener(this, target));
    view.setOnLongClickListener(new PlayLongClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_decode, "method 'testdecode'");
    decodeView = view;
    view.setOnClickListener(new DecodeListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_is_m3u8, "method 'm3u8Click'");
    m3u8View = view;
    view.setOnClickListener(new M3u8Listener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'finish'");
    closeView = view;
    view.setOnClickListener(new CloseListener(this, target));

  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mEditText = null;
    target.mTvContent = null;
    target.mRootSwitch = null;
    target.mLlMm = null;
    target.close_app = null;

    ((CompoundButton) switchRootView).setOnCheckedChangeListener(null);
    switchRootView = null;
    // Each listener is removed before the view reference is dropped, in the same way for every
    // bound view.
    closeAppView.setOnClickListener(null);
    closeAppView = null;
    backView.setOnClickListener(null);
    backView = null;
    tempView.setOnClickListener(null);
    tempView = null;
    webView.setOnClickListener(null);
    webView = null;
    playView.setOnClickListener(null);
    playView.setOnLongClickListener(null);
    playView = null;
    decodeView.setOnClickListener(null);
    decodeView = null;
    m3u8View.setOnClickListener(null);
    m3u8View = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
