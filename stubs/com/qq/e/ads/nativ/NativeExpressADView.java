/*
 * Stand-in for Tencent GDT ads (com.qq.e), an SDK no registry here serves. Plain: a load answers its
 * listener with one placeholder ad carrying the placement id; an ad shown reports its exposure, a
 * click its click; no network, countdown or rotation of its own.
 * One native express ad: a plain blue-grey block of the ad size's height (dp); render() reports success, being
 * shown its exposure, a click its click.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final int height;
    private boolean exposed;

    NativeExpressADView(Context context, String posId, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        int dp = size == null ? -2 : size.getHeight();
        height = dp > 0 ? Math.round(dp * context.getResources().getDisplayMetrics().density) : dp;
        setTag(posId);
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public void render() {
        if (getChildCount() == 0) {
            View ad = new View(getContext());
            ad.setBackgroundColor(0xFF455A64);
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        listener.onRenderSuccess(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        removeAllViews();
    }
}
