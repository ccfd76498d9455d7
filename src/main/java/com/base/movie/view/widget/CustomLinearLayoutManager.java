/*
 * A LinearLayoutManager that reports and absorbs IndexOutOfBoundsException during child layout,
 * and smooth-scrolls at a fixed speed so the target item's start lines up with the list's start.
 * Vertical scrolling also depends on scrollEnabled, which starts true.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.base.movie.view.activity.ErrorReporter;

public class CustomLinearLayoutManager extends LinearLayoutManager {
	private boolean scrollEnabled = true;

	public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler,
                                 RecyclerView.State state) {
		try {
			// If this layout pass throws IndexOutOfBoundsException, the exception is reported and
			// the pass ends early instead of propagating.
			super.onLayoutChildren(recycler, state);
		} catch (IndexOutOfBoundsException e) {
			ErrorReporter.report(e);
		}
	}

	private class TopSnapScroller extends LinearSmoothScroller {
		TopSnapScroller(Context context) {
			super(context);
		}

		@Nullable
		@Override
		public PointF computeScrollVectorForPosition(int targetPosition) {
			return CustomLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
		}

		@Override
		protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
			// Milliseconds per pixel, independent of screen density: scrolling 1000 px takes about
			// 300 ms.
			return 0.3f;
		}

		@Override
		public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
			// Ignores the end edges and snapPreference, always moving the view's start to the
			// box's start, e.g. a view at 250 in a box at 0 gives -250.
			return (boxStart - viewStart);
		}

		@Override
		protected int getVerticalSnapPreference() {
			return SNAP_TO_START;
		}
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

		// Each call builds a new scroller; startSmoothScroll stops any scroller already running.
		RecyclerView.SmoothScroller topSnapScroller = new TopSnapScroller(recyclerView.getContext());
		topSnapScroller.setTargetPosition(position);
		startSmoothScroll(topSnapScroller);
	}

	@Override
	public boolean canScrollVertically() {
		return scrollEnabled && super.canScrollVertically();
	}
}
