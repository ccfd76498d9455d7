/*
 * Item decoration that gives every item a fixed 12-pixel inset on all four sides, so neighbouring
 * items end up 24 raw pixels apart.
 */
package com.base.movie.view.activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    final CacheingActivity activity;

    GridSpacingDecoration(CacheingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(12, 12, 12, 12);
    }
}
