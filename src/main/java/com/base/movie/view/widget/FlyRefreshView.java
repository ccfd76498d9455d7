/*
 * A refresh indicator for QMUIPullRefreshLayout that plays the frame animation set as its image's
 * background: pulling and refreshing start it, and stop ends it.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.base.movie.R;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class FlyRefreshView extends FrameLayout implements QMUIPullRefreshLayout.IRefreshView {
    ImageView loadingImage;

    public FlyRefreshView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pull_fly, this, true);
        // The casts below assume the iv_loading background is an AnimationDrawable.
        loadingImage = (ImageView) view.findViewById(R.id.iv_loading);
    }

    @Override
    public void onPull(int offset, int total, int overPull) {
        if (loadingImage != null) {
            // Called on every pull step; start does not restart an AnimationDrawable that is
            // already running, so the frames keep advancing while the user pulls.
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getBackground();
            animationDrawable.start();
        }
    }

    /**
     * stop stops the frame animation and doRefresh starts it again; both do nothing when
     * loadingImage is null.
     */
    @Override
    public void stop() {
        if (loadingImage != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getBackground();
            animationDrawable.stop();
        }
    }

    @Override
    public void doRefresh() {
        if (loadingImage != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getBackground();
            animationDrawable.start();
        }
    }


}
