/*
 * Stand-in for Tencent GDT ads (com.qq.e), an SDK no registry here serves. Plain: a load answers its
 * listener with one placeholder ad carrying the placement id; an ad shown reports its exposure, a
 * click its click; no network, countdown or rotation of its own.
 * A banner slot: loadAD() fills it with a blank placeholder view tagged with the placement id.
 */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    private final String posId;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.posId = posId;
    }

    /**
     * Refresh interval in seconds; the placeholder never changes, so it is not used.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        removeAllViews();
        View ad = new View(getContext());
        ad.setTag(posId);
        ad.setOnClickListener(v -> Log.i("GDT", "banner click " + posId));
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Log.i("GDT", "banner exposure " + posId);
    }
}
