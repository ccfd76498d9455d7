/*
 * Receives native ad load results for ProjectionActivity: a non-empty batch replaces adList,
 * resets adIndex and posts message 111 to uiHandler, while the error, status and no-ad callbacks
 * do nothing.
 */
package com.base.movie.view.activity;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class NativeAdListener implements NativeAD.NativeAdListener {
    final ProjectionActivity activity;

    NativeAdListener(ProjectionActivity projectionactivity)
    {
        activity = projectionactivity;
    }

    @Override
    public void onADError(NativeADDataRef nativeaddataref, AdError aderror)
    {
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> list)
    {
        // A null or empty batch leaves the previous adList and adIndex untouched and sends no
        // message.
        if(list != null && list.size() > 0)
        {
            // Both fields are set before the message is sent, so the handler sees the new batch
            // starting at index 0.
            activity.adIndex = 0;
            activity.adList = list;
            activity.uiHandler.sendEmptyMessage(111);
        }
    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeaddataref)
    {
    }

    @Override
    public void onNoAD(AdError aderror)
    {
    }
}
