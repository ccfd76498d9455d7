/*
 * Popup that shows one native ad. Taps on the root layout are passed to the ad data's own click
 * handling when adData is set, and the close button dismisses the popup. AdPopupWindow_ViewBinding
 * looks up its views and attaches its click handlers.
 */
package com.base.movie.view.widget.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.base.movie.R;

public class AdPopupWindow extends BasePopupWindow {

    @BindView(R.id.iv_ad_icon) SelectableRoundedImageView mIvAdIcon;
    @BindView(R.id.tv_ad_title) TextView mTvAdTitle;
    @BindView(R.id.tv_ad_des) TextView mTvAdDes;
    @BindView(R.id.iv_ad_pic) ImageView mIvAdPic;
    @BindView(R.id.ads_root_layout) RelativeLayout mLayoutAdsRoot;
    /**
     * Package-visible, so only code in this package can set it. While it is null, taps on the root
     * layout do nothing here.
     */
    NativeADDataRef adData;

    /**
     * Passes the tapped view to the ad. On the same tap the binding calls onViewClicked right
     * after this method.
     */
    @OnClick(R.id.ads_root_layout) public void onAdsRootLayoutClick(View view) {
        if (null != adData) {
            adData.onClicked(view);
        }
    }

    @OnClick(R.id.ads_pause_close) public void oAdsPauseCloseClick(View view) {
        dismiss();
    }

    @OnClick(R.id.ads_root_layout) public void onViewClicked() {
    }

    protected AdPopupWindow() {
        super(null);
    }
}
