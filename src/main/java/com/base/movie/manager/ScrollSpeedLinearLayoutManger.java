/*
 * A LinearLayoutManager whose smooth scrolling runs at a fixed 0.3 ms per pixel and stops with the
 * target item's start at the start of the list. Vertical scrolling also depends on the
 * scrollEnabled flag.
 */
package com.base.movie.manager;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call and is given the target position before it starts.
        RecyclerView.SmoothScroller linearSmoothScroller =
                new SpeedScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    @Override
    public boolean canScrollVertically() {
        // True only when scrollEnabled is set and the superclass also allows it; scrollEnabled
        // starts true.
        return scrollEnabled && super.canScrollVertically();
    }

    protected ScrollSpeedLinearLayoutManger() {
        // Uses the superclass defaults: vertical orientation, not reversed.
        super(null);
    }

    private class SpeedScroller extends LinearSmoothScroller {
        SpeedScroller(Context context) {
            super(context);
        }

        @Nullable
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the layout manager, which gives the direction toward the target from
            // the current first child's position.
            return ScrollSpeedLinearLayoutManger.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // The time per pixel does not depend on screen density, so scrolling 1000 pixels takes
            // about 300 ms.
            return 0.3f;
        }

        // aligns the start of the item with the start of the box
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxs, int
                boxe, int snapPreference) {
            // For an item starting at 250 in a box starting at 0, this returns -250.
            return boxs - viewStart;
        }

        @Override
        protected int getVerticalSnapPreference() {
            // -1 is the SNAP_TO_START value, which matches the alignment above.
            return -1;
        }
    }
}
