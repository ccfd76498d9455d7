/*
 * Connects an ad row's holder to its inflated views. It looks up the ad image and the percent
 * layout by id, stores them in the holder's fields and puts a click listener on the image. unbind
 * reverses this once, clearing the fields and the listener; a second call throws.
 */
package com.base.movie.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.movie.R;
import com.base.movie.view.widget.YJPercentRelativeLayout;

public class PianKuActivity$DepotAdapter$AdsHolder_ViewBinding implements Unbinder {
    private PianKuActivity.DepotAdapter.AdsHolder target;

    private View adsClickView;

    @UiThread
    public PianKuActivity$DepotAdapter$AdsHolder_ViewBinding(final PianKuActivity.DepotAdapter.AdsHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rec_item_ads_view, "field 'mAdsView' and method 'OnClick'");
        target.mAdsView = Utils.castView(view, R.id.rec_item_ads_view, "field 'mAdsView'", ImageView.class);
        adsClickView = view;
        // adsClickView keeps the view that got the listener, because unbind has to detach it after
        // the holder's own field has already been nulled.
        view.setOnClickListener(new AdsClickListener(this, target));
        target.percentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rec_ads_layout, "field 'percentRelativeLayout'", YJPercentRelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PianKuActivity.DepotAdapter.AdsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdsView = null;
        target.percentRelativeLayout = null;

        adsClickView.setOnClickListener(null);
        adsClickView = null;

    }
}
