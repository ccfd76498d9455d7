/*
 * Receives playback events for one native media ad and logs most of them under a fixed tag. The
 * only event that changes anything is a full-screen switch: sound goes on when the ad enters full
 * screen and off when it leaves. Video errors are ignored without logging.
 */
package com.base.movie.view.adapter;

import android.util.Log;

import com.qq.e.ads.nativ.MediaListener;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.qq.e.comm.util.AdError;

class ContentStreamMediaListener implements MediaListener {
    final GDTContentStreamAdapter adapter;
    final NativeMediaADData nativeAdData;

    ContentStreamMediaListener(GDTContentStreamAdapter adapter2, NativeMediaADData nativeMediaADData) {
        adapter = adapter2;
        nativeAdData = nativeMediaADData;
    }

    @Override
    public void onVideoStart() {
        Log.i("GDTContentStreamAdapter", "onVideoStart");
    }

    @Override
    public void onVideoError(AdError adError) {
    }

    @Override
    public void onVideoReady(long j) {
        Log.i("GDTContentStreamAdapter", "onVideoReady, videoDuration = " + j);
    }

    @Override
    public void onVideoPause() {
        Log.i("GDTContentStreamAdapter", "onVideoPause");
    }

    @Override
    public void onVideoComplete() {
        Log.i("GDTContentStreamAdapter", "onVideoComplete");
    }

    @Override
    public void onReplayButtonClicked() {
        Log.i("GDTContentStreamAdapter", "onReplayButtonClicked");
    }

    @Override
    public void onADButtonClicked() {
        Log.i("GDTContentStreamAdapter", "onADButtonClicked");
    }

    @Override
    public void onFullScreenChanged(boolean z) {
        Log.i("GDTContentStreamAdapter", "onFullScreenChanged, inFullScreen = " + z);
        // Sound follows the full-screen state on each switch, so leaving full screen mutes the ad
        // again.
        if (z) {
            nativeAdData.setVolumeOn(true);
        } else {
            nativeAdData.setVolumeOn(false);
        }
    }
}
