/*
 * Sets small alternating margins on the children of a recycler view each time it is drawn. The
 * parity comes from a child's index among the views now attached, not from its adapter position.
 * Even indexes get a 2 dp top margin and odd ones a 2 dp right margin, with all other sides set to
 * zero.
 */
package com.base.movie.view.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.movie.view.activity.DeviceUtils;

class MarginItemDecoration extends RecyclerView.ItemDecoration {
    final HomePagerAdapter adapter;

    MarginItemDecoration(HomePagerAdapter adapter2) {
        adapter = adapter2;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Paint paint = new Paint();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            if (i % 2 == 0) {
                layoutParams.setMargins(0, DeviceUtils.dp2px(adapter.activity, 2), 0, 0);
            } else {
                layoutParams.setMargins(0, 0, DeviceUtils.dp2px(adapter.activity, 2), 0);
            }
        }
        super.onDraw(canvas, recyclerView, state);
    }
}
