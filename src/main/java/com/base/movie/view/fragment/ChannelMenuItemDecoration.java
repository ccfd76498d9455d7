/*
 * Spaces the channel menu grid rows vertically, choosing the top and bottom offsets for each item
 * from its adapter position and the total item count; horizontal offsets stay zero.
 */
package com.base.movie.view.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.movie.view.activity.DeviceUtils;

class ChannelMenuItemDecoration extends RecyclerView.ItemDecoration {
    final ChannerMenuFragment fragment;

    ChannelMenuItemDecoration(ChannerMenuFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int count = state.getItemCount();
        // A view with no adapter position yields -1, which falls into the first branch and gets
        // the 24dp top offset.
        int position = parent.getChildAdapterPosition(view);

        // Positions 0-2 get 24dp on top only. From (count - 1) / 3 * 3 on, items get 24dp below:
        // count 10 gives 9, while count 9 gives 6.
        if (position < 3) {
            outRect.set(0, DeviceUtils.dp2px(view.getContext(), 24.0F), 0, 0);
        } else if (position >= (count - 1) / 3 * 3) {
            // 最后一行
            outRect.set(0, 0, 0, DeviceUtils.dp2px(view.getContext(), 24.0F));
        } else {
            // Middle rows get 8dp on each side, so two neighbouring middle rows end up 16dp apart.
            outRect.set(0, DeviceUtils.dp2px(view.getContext(), 8.0F), 0, DeviceUtils.dp2px(view.getContext(), 8.0F));
        }
    }
}
