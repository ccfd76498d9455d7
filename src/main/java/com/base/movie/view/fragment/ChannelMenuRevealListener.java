/*
 * Plays a circular reveal on the channel menu view once its layout has finished, growing from the
 * fragment's startX/startY point out to the view's diagonal over 350 ms with a fast-out-slow-in
 * curve.
 */
package com.base.movie.view.fragment;

import android.animation.Animator;
import android.os.Build;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;

class ChannelMenuRevealListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ChannerMenuFragment fragment;
    final View view;

    ChannelMenuRevealListener(ChannerMenuFragment fragment, View view) {

        this.fragment = fragment;
        this.view = view;
    }


    @Override
    public void onGlobalLayout() {
        // Unregistering first makes the reveal run only once; later layout passes would otherwise
        // restart the animation.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // createCircularReveal needs API 21; on older versions the view simply appears without
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Example: a 300 by 400 view gives sqrt(90000 + 160000) = 500 as the final radius.
            int finalRadius = (int) Math.sqrt(view.getMeasuredHeight() * view.getMeasuredHeight() + view.getMeasuredWidth() * view.getMeasuredWidth()); // 为了充满父视图，半径取自视图的斜边不是直径
            Animator anim = ViewAnimationUtils.createCircularReveal(view, (int) fragment.startX,
                    (int) fragment.startY,
                    0,
                    finalRadius);
            anim.setDuration(350);
            anim.setInterpolator(new FastOutSlowInInterpolator());
            anim.start();
        }
    }
}
