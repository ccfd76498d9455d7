/*
 * Fills the fields of a MyFragment with the views of its layout and sets click listeners on nine
 * menu and button views. The constructor looks up ten views by id and assigns them to fragment
 * fields. It then finds nine further views that have no fragment field and only receive a
 * listener. Those nine are kept in this object so unbind can detach their listeners after clearing
 * the fragment's fields. unbind is meant to be called once; a second call throws.
 */
package com.base.movie.view.fragment;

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
import com.base.movie.view.widget.UserLoginView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; that null value is the "already cleared"
   * marker.
   */
  private MyFragment target;

  /**
   * This field and the eight that follow each hold a view that only carries a click listener and
   * has no matching fragment field. They exist solely so unbind can remove those listeners.
   */
  private View officialWebsiteView;

  private View adButtonView;

  private View ownerCacheView;

  private View ownerHistoryView;

  private View settingView;

  private View userBackView;

  private View avoidNoteView;

  private View videoMenuView;

  private View updateAppView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail when the id is absent from the layout, and the quoted
    // description names the field in the resulting error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_videos, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvAd = Utils.findRequiredViewAsType(source, R.id.rec_item_ads_view, "field 'mIvAd'", ImageView.class);
    // mLlAd is assigned as a plain View without a cast, so any view type with this id is accepted.
    target.mLlAd = Utils.findRequiredView(source, R.id.ll_ad, "field 'mLlAd'");
    target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
    target.mCacheList = Utils.findRequiredViewAsType(source, R.id.cache_list, "field 'mCacheList'", RecyclerView.class);
    target.mMenuList = Utils.findRequiredViewAsType(source, R.id.video_menu_list, "field 'mMenuList'", RecyclerView.class);
    target.mUserLoginView = Utils.findRequiredViewAsType(source, R.id.ulv_userView, "field 'mUserLoginView'", UserLoginView.class);
    target.mLlNoFlowLook = Utils.findRequiredViewAsType(source, R.id.ll_no_flow_look, "field 'mLlNoFlowLook'", LinearLayout.class);
    target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mAppVersion'", TextView.class);
    target.mTvNoFlowLook = Utils.findRequiredViewAsType(source, R.id.tv_no_flow_look, "field 'mTvNoFlowLook'", TextView.class);
    // From here on, each view only has its click wired: the description names a method and no
    // field, and the view is stored in this binding instead of on the fragment.
    view = Utils.findRequiredView(source, R.id.go_official_website, "method 'goWebPage'");
    officialWebsiteView = view;
    // Each listener receives this binding and the fragment. Which fragment method runs is decided
    // inside the listener class.
    view.setOnClickListener(new MyFragmentGoWebPageListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_btn, "method 'clickAd'");
    adButtonView = view;
    view.setOnClickListener(new MyFragmentClickAdListener(this, target));
    view = Utils.findRequiredView(source, R.id.owner_cache, "method 'onNwnerCacheClick'");
    ownerCacheView = view;
    view.setOnClickListener(new MyFragmentOwnerCacheListener(this, target));
    view = Utils.findRequiredView(source, R.id.owner_history, "method 'onOwnerHistoryClick'");
    ownerHistoryView = view;
    view.setOnClickListener(new MyFragmentOwnerHistoryListener(this, target));
    view = Utils.findRequiredView(source, R.id.setting_layout, "method 'onSettingLayoutClick'");
    settingView = view;
    view.setOnClickListener(new MyFragmentSettingListener(this, target));
    view = Utils.findRequiredView(source, R.id.user_back_layout, "method 'onUserBackLayoutClick'");
    userBackView = view;
    view.setOnClickListener(new MyFragmentUserBackListener(this, target));
    view = Utils.findRequiredView(source, R.id.avoid_note_layout, "method 'onAvoidNoteLayoutClick'");
    avoidNoteView = view;
    view.setOnClickListener(new MyFragmentAvoidNoteListener(this, target));
    view = Utils.findRequiredView(source, R.id.video_menu, "method 'onVideoMenuClick'");
    videoMenuView = view;
    view.setOnClickListener(new MyFragmentVideoMenuListener(this, target));
    // The last of the nine click-only views.
    view = Utils.findRequiredView(source, R.id.update_app_btn, "method 'update_app_btn'");
    updateAppView = view;
    view.setOnClickListener(new MyFragmentUpdateAppListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Reading the target into a local variable first lets the fragment fields be cleared after
    // this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so the fragment no longer refers to the views after
    // unbinding.
    target.mRecyclerView = null;
    target.mIvAd = null;
    target.mLlAd = null;
    target.mRlBanner = null;
    target.mCacheList = null;
    target.mMenuList = null;
    target.mUserLoginView = null;
    target.mLlNoFlowLook = null;
    target.mAppVersion = null;
    target.mTvNoFlowLook = null;

    // Each stored view drops its listener and is then forgotten. These fields are not
    // null-checked, so unbind relies on the constructor having completed.
    officialWebsiteView.setOnClickListener(null);
    officialWebsiteView = null;
    adButtonView.setOnClickListener(null);
    adButtonView = null;
    ownerCacheView.setOnClickListener(null);
    ownerCacheView = null;
    ownerHistoryView.setOnClickListener(null);
    ownerHistoryView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    userBackView.setOnClickListener(null);
    userBackView = null;
    avoidNoteView.setOnClickListener(null);
    avoidNoteView = null;
    videoMenuView.setOnClickListener(null);
    videoMenuView = null;
    updateAppView.setOnClickListener(null);
    updateAppView = null;
  }
}
