/*
 * RecyclerView that asks its listener for more data when scrolling brings one of the last three
 * items into view, and can block all touch scrolling. Each scroll updates lastVisiblePosition from
 * the layout manager. The loadMore flag stops repeat requests until the caller clears it with
 * setLoadMore(false).
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XRecycleView extends RecyclerView {

    /**
     * Recomputed on every onScrolled from the layout manager; for staggered grids it is the
     * largest position over all spans.
     */
    private int lastVisiblePosition;
    private LoadMoreListener loadMoreListener;
    /**
     * True while a load is pending; set here before onLoadMore fires and cleared only by the
     * caller.
     */
    private boolean loadMore = false;
    private int scrollState = 0;
    /**
     * Null until the first onScrolled detects it, then cached.
     */
    protected LAYOUT_MANAGER_TYPE layoutManagerType;
    private int[] lastPositions;
    /**
     * When true, touch events are neither intercepted nor handled here, so finger scrolling stops;
     * programmatic scrolling is untouched.
     */
    private boolean noScroll;

    public enum LAYOUT_MANAGER_TYPE {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }
    public interface LoadMoreListener {
        void onLoadMore();
    }

    public XRecycleView(Context context) {
        super(context);
        initView();
    }

    public XRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public XRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
    }

    /**
     * After a load finishes the caller must pass false, or onScrolled never triggers onLoadMore
     * again.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        scrollState = state;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {

        super.onScrolled(dx, dy);


        RecyclerView.LayoutManager layoutManager = getLayoutManager();


        // Detected once and cached, so a layout manager set later keeps the first type. A
        // GridLayoutManager is also a LinearLayoutManager and is recorded as LINEAR; both paths
        // call the same findLastVisibleItemPosition.
        if (layoutManagerType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
            } else {
                // Any other layout manager makes the first scroll throw.
                throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType) {
            case LINEAR:
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GRID:
                lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // Allocated once with a length from getSpanCount() and reused on every call. Its largest
                // entry becomes lastVisiblePosition.
                if (lastPositions == null) {
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                // Spans with no visible view report -1, which the maximum skips unless every span
                // is empty.
                lastVisiblePosition = findMaxValue(lastPositions);
                break;
            default:
                break;
        }

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        /**
         * 到倒数第三个就请求更多
         * */
        if (visibleItemCount > 0 && lastVisiblePosition >= totalItemCount - 3 && !loadMore) {
            setLoadMore(true);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
    }

    private int findMaxValue(int [] array) {
        // Expects at least one entry; the array length comes from the span count.
        int max = array[0];
        for (int i : array) {
            if (i > max) max = i;
        }
        return max;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (noScroll) {
            // Returning false lets the event pass to children and parents instead of starting a
            // scroll.
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (noScroll) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    private void initView() {
    }
}
