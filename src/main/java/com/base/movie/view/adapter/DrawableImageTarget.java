package com.base.movie.view.adapter;

import android.widget.ImageView;

import com.base.movie.view.activity.AnimatedDrawable;
import com.base.movie.view.activity.ImageTarget;
import com.base.movie.view.activity.ImageTransition;

/**
 * Glide target that puts the loaded drawable on a GameHolder's icon view.
 */
class DrawableImageTarget extends ImageTarget {
    final H5GameAdapter.GameHolder holder;

    DrawableImageTarget(H5GameAdapter.GameHolder gameHolder, ImageView imageView) {
        super(imageView);
        holder = gameHolder;
    }

    @Override
    public void onResourceReady(AnimatedDrawable animatedDrawable, ImageTransition imageTransition) {
        // Sets holder.videoImg, which is the same view passed to the constructor when built from
        // GameHolder.bind.
        holder.videoImg.setImageDrawable(animatedDrawable);
    }
}
