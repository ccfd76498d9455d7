package com.base.movie.view.activity;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Shows the loaded activity icon. With a count-down (time in ms, above 0) the icon is hidden again
 * once it has run out.
 */
class ActivityPicLoadListener extends SimpleTarget<GlideDrawable> {
    final VideoDetailActivity activity;
    final ImageView imageView;
    final int time;

    ActivityPicLoadListener(VideoDetailActivity activity, ImageView imageView, int time) {
        this.activity = activity;
        this.imageView = imageView;
        this.time = time;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        if (activity.isDestroyed()) {
            return;
        }
        imageView.setImageDrawable(resource);
        imageView.setVisibility(View.VISIBLE);
        if (time > 0) {
            imageView.postDelayed(() -> imageView.setVisibility(View.GONE), time);
        }
    }
}
