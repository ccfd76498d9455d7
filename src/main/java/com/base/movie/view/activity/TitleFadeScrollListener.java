/*
 * On every scroll of the detail list, fades the title in and tints the back icon from white toward
 * black as the first item scrolls away. Once the first item is no longer the first visible one,
 * the title is fully opaque and the icon is black.
 */
package com.base.movie.view.activity;

import android.graphics.Color;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 滚动处理 标题透明度与图标颜色渐变
 */
class TitleFadeScrollListener extends RecyclerView.OnScrollListener {
    final ZhuanTiDetailActivity activity;

    TitleFadeScrollListener(ZhuanTiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // The layout manager is cast, so the list must use a LinearLayoutManager.
        int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        RecyclerView.ViewHolder holder;
        // When firstPosition is 0, the fade follows item 0's offset: fraction = |y| / measured
        // height, so y -100 over 400 gives 0.25.
        if (firstPosition == 0) {
            holder = recyclerView.findViewHolderForAdapterPosition(firstPosition);
            // Item 0's y grows more negative as it scrolls up, so the absolute value is the
            // distance scrolled, and fraction reaches 1 after a full item height.
            float fraction = Math.abs(holder.itemView.getY())
                    / holder.itemView.getMeasuredHeight();
            ViewCompat.setAlpha(this.activity.mTitle, fraction);
            // Fraction 0 gives white, 1 gives black, and 0.25 gives a colour a quarter of the way
            // toward black.
            int tint = ColorEvaluator.getInstance().interpolateColor(fraction, Color.WHITE, Color.BLACK);
            DrawableCompat.setTint(this.activity.backIconDrawable, tint);
        } else {
            // Any later first position means the header has scrolled away, so the fixed end values
            // are applied.
            DrawableCompat.setTint(this.activity.backIconDrawable, Color.BLACK);
            ViewCompat.setAlpha(this.activity.mTitle,
                    1.0F);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
