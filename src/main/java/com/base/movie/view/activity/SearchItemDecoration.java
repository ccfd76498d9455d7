/*
 * Pads every search result item by 16 dp on the left and right and nothing above or below,
 * converting dp to pixels with the item view's own context on each layout pass.
 */
package com.base.movie.view.activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class SearchItemDecoration extends RecyclerView.ItemDecoration {
    final SearchActivity activity;

    SearchItemDecoration(SearchActivity searchactivity)
    {
        activity = searchactivity;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerview, RecyclerView.State state)
    {
        rect.set(DeviceUtils.dp2px(view.getContext(), 16F), 0, DeviceUtils.dp2px(view.getContext(), 16F), 0);
    }
}
