/*
 * Connects an AdPopupWindow to its inflated layout. The constructor looks up each view in source,
 * stores it in the popup's fields and attaches debounced click listeners, and unbind() undoes all
 * of it. The views and listeners stay in place until unbind() runs, and unbind() may run only
 * once.
 */
package com.base.movie.view.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.joooonho.SelectableRoundedImageView;

public class AdPopupWindow_ViewBinding implements Unbinder {
    private AdPopupWindow target;

    /**
     * Views that got listeners, kept so unbind() can detach them.
     */
    private View adsRootLayoutView;
    private View adsPauseCloseView;

    @UiThread
    public AdPopupWindow_ViewBinding(AdPopupWindow target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from source or the view has another type, so
        // a layout without these ids fails at bind time.
        target.mIvAdIcon = Utils.findRequiredViewAsType(source, R.id.iv_ad_icon, "field 'mIvAdIcon'", SelectableRoundedImageView.class);
        target.mTvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'mTvAdTitle'", TextView.class);
        target.mTvAdDes = Utils.findRequiredViewAsType(source, R.id.tv_ad_des, "field 'mTvAdDes'", TextView.class);
        target.mIvAdPic = Utils.findRequiredViewAsType(source, R.id.iv_ad_pic, "field 'mIvAdPic'", ImageView.class);
        // The root layout serves a field and two click methods, so it is found once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.ads_root_layout, "field 'mLayoutAdsRoot', method 'onAdsRootLayoutClick', and method 'onViewClicked'");
        target.mLayoutAdsRoot = Utils.castView(view, R.id.ads_root_layout, "field 'mLayoutAdsRoot'", RelativeLayout.class);
        adsRootLayoutView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each accepted tap runs both handlers, onAdsRootLayoutClick first.
                target.onAdsRootLayoutClick(v);
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ads_pause_close, "method 'oAdsPauseCloseClick'");
        adsPauseCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.oAdsPauseCloseClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdPopupWindow target = this.target;
        // target is cleared before anything else, so a second unbind() stops here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAdIcon = null;
        target.mTvAdTitle = null;
        target.mTvAdDes = null;
        target.mIvAdPic = null;
        target.mLayoutAdsRoot = null;

        // The anonymous listeners capture the popup, so removing them drops the views' references
        // to it.
        adsRootLayoutView.setOnClickListener(null);
        adsRootLayoutView = null;
        adsPauseCloseView.setOnClickListener(null);
        adsPauseCloseView = null;
    }
}
