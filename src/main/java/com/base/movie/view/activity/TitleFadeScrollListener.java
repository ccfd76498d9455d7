package com.base.movie.view.activity;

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

        int i = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        RecyclerView.ViewHolder holder;
        // When i is 0, the fade follows item 0's offset: f = |y| / measured height, so y -100 over
        // 400 gives 0.25.
        if (i == 0) {
            holder = recyclerView.findViewHolderForAdapterPosition(i);
            float f = Math.abs(holder.itemView.getY())
                    / holder.itemView.getMeasuredHeight();
            ViewCompat.setAlpha(this.activity.mTitle, f);
            int j = ColorEvaluator.getInstance().interpolateColor(f, -1, -16777216);
            DrawableCompat.setTint(this.activity.backIconDrawable, j);
        } else {
            DrawableCompat.setTint(this.activity.backIconDrawable, -16777216);
            ViewCompat.setAlpha(this.activity.mTitle,
                    1.0F);
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
