/*
 * Binds CacheingActivity's six field views and five click targets from its root view, matching the
 * activity's @BindView fields and @OnClick methods. Each lookup fails with its description text
 * when the id is absent or the view has the wrong type. Views that receive a listener are also
 * stored here, because unbind needs them to clear those listeners. After unbind the activity's
 * fields are null, and a second call throws.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;

public class CacheingActivity_ViewBinding implements Unbinder {
    private CacheingActivity activity;
    private View downBtnView;
    private View editBtnView;
    private View backView;
    private View phoneView;
    private View sdView;

    @UiThread
    public CacheingActivity_ViewBinding(CacheingActivity activity, View source) {
        this.activity = activity;
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.video_cache_recycle, "field 'recyclerView'", RecyclerView.class);
        // The download button is both a field and a click target, so it is found once and reused
        // for the cast and the listener; the edit button below follows the same pattern.
        View view = Utils.findRequiredView(source, R.id.video_cache_down_btn, "field 'mDownBtn' and method 'video_cache_down_btn'");
        activity.mDownBtn = Utils.castView(view, R.id.video_cache_down_btn, "field 'mDownBtn'", TextView.class);
        this.downBtnView = view;
        view.setOnClickListener(new VideoCacheDownClickListener(this, activity));
        activity.mSdText = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'mSdText'", TextView.class);
        activity.mPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mEditBtn' and method 'iv_edit'");
        activity.mEditBtn = Utils.castView(view, R.id.iv_edit, "field 'mEditBtn'", TextView.class);
        this.editBtnView = view;
        view.setOnClickListener(new EditClickListener(this, activity));
        activity.mVideoCacheLayout = Utils.findRequiredViewAsType(source, R.id.video_cache_bottom_tab, "field 'mVideoCacheLayout'", RelativeLayout.class);
        // The back, phone and SD views are click targets only; the activity has no fields for
        // them, so these references are the only ones kept.
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
        this.backView = view2;
        view2.setOnClickListener(new CacheingBackClickListener(this, activity));
        view2 = Utils.findRequiredView(source, R.id.ll_phone, "method 'll_phone'");
        this.phoneView = view2;
        view2.setOnClickListener(new PhoneClickListener(this, activity));
        view2 = Utils.findRequiredView(source, R.id.ll_sd, "method 'll_sd'");
        this.sdView = view2;
        view2.setOnClickListener(new SdClickListener(this, activity));
    }

    @CallSuper
    @Override
    public void unbind() {
        CacheingActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling this reference before clearing the rest makes any later unbind reach the
            // exception above.
            this.activity = null;
            activity.recyclerView = null;
            activity.mDownBtn = null;
            activity.mSdText = null;
            activity.mPhoneText = null;
            activity.mEditBtn = null;
            activity.mVideoCacheLayout = null;
            // Each listener is removed before its view reference is dropped, since afterwards
            // there would be no handle left to clear it.
            this.downBtnView.setOnClickListener(null);
            this.downBtnView = null;
            this.editBtnView.setOnClickListener(null);
            this.editBtnView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.phoneView.setOnClickListener(null);
            this.phoneView = null;
            this.sdView.setOnClickListener(null);
            this.sdView = null;
        }
    }
}
