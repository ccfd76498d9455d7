/*
 * Receives native express ad callbacks for VideoDetailActivity and acts only on a successful load.
 * It swaps the activity's current ad view for the first loaded one, renders it and mounts it in
 * the ad container. The activity's nativeAdView field is shared state that this listener both
 * reads and replaces, so the previous ad is destroyed before the reference is overwritten. Every
 * other callback is empty.
 */
package com.base.movie.view.activity;

import android.view.View;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

class AdLoadListener implements NativeExpressAD.NativeExpressADListener {
    final VideoDetailActivity activity;

    AdLoadListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // Destroy the previous ad before replacing the reference, because once it is overwritten
        // nothing here can reach it to release it.
        if (activity.nativeAdView != null) {
            activity.nativeAdView.destroy();
        }
        // Only the first ad of the list is used.
        activity.nativeAdView = adList.get(0);
        activity.nativeAdView.render();
        // Rendering happens even when there is no container, but the view is then not attached.
        if (activity.mAdAppLayout == null) {
            return;
        }
        // Clear old children so the container holds a single ad after repeated loads.
        if (activity.mAdAppLayout.getChildCount() > 0) {
            activity.mAdAppLayout.removeAllViews();
        }
        activity.mAdAppLayout.addView(activity.nativeAdView);
        activity.mAdAppLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNoAD(AdError error) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }
}
