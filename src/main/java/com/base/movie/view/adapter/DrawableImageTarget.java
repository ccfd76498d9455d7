/*
 * Glide target that places a loaded drawable into a game holder's image view.
 */
package com.base.movie.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

class DrawableImageTarget extends GlideDrawableImageViewTarget {
    final H5GameAdapter.GameHolder holder;

    DrawableImageTarget(H5GameAdapter.GameHolder gameHolder, ImageView imageView) {
        super(imageView);
        holder = gameHolder;
    }

    @Override
    public void onResourceReady(GlideDrawable animatedDrawable, GlideAnimation<? super GlideDrawable> imageTransition) {
        // The drawable goes straight onto the holder's own image view and the transition argument
        // is ignored, so the base target's handling of that argument does not run.
        holder.videoImg.setImageDrawable(animatedDrawable);
    }
}
