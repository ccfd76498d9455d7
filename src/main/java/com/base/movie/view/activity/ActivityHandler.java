package com.base.movie.view.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.base.movie.R;
import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeADDataRef;

/**
 * Main-looper handler of the projection screen. Code 111 (sent when the pause ads arrive) shows
 * the ad at adIndex in the ad view, keeps it as the view's tag for clicks, reports its exposure
 * and moves adIndex on to the next ad.
 */
class ActivityHandler extends Handler {
    final ProjectionActivity activity;

    ActivityHandler(ProjectionActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 111 || activity.isFinishing() || activity.adList == null || activity.adList.isEmpty()) {
            return;
        }
        NativeADDataRef ad = activity.adList.get(activity.adIndex % activity.adList.size());
        Glide.with(activity).load(ad.getImgUrl()).into(activity.mAdImg);
        activity.mAdImg.setTag(R.id.video_pause_gdt, ad);
        activity.mAdImg.setVisibility(View.VISIBLE);
        ad.onExposured(activity.mAdImg);
        activity.adIndex++;
    }
}
