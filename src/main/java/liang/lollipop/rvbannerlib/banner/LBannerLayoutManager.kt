/*
 * Lays out a RecyclerView as a banner carousel. Each item is measured to the viewport minus a side
 * gap, placed end to end along one axis, and scaled between minScale and full size by how much it
 * covers the centred slot. onLayoutChildren computes every item's frame in content coordinates
 * into itemFrames. updateItems runs after each layout and each scroll step; it treats scrollOffset
 * as the viewport origin in that space to recycle, attach, scale and select items. Frames must
 * exist from a layout before scrolling or scrollToPosition use them, and selection plus scroll
 * state go to a PositionListener.
 */
package liang.lollipop.rvbannerlib.banner

import android.graphics.PointF
import android.graphics.Rect
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.util.SparseBooleanArray
import kotlin.math.max
import kotlin.math.min

class LBannerLayoutManager:
    RecyclerView.LayoutManager(),
    RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * Receives the selected position and scroll state from updateItems and onScrollStateChanged.
     */
    private var listener: PositionListener? = null

    companion object {
        private const val DEFAULT_SPACE_RATIO = 0.14F
        private const val DEFAULT_MIN_SCALE = 0.8F
    }

    private var orientation: Orientation = Orientation.HORIZONTAL

    /**
     * Fraction of the viewport size reserved as a gap on each side when fixedSpace is 0.
     */
    private var spaceRatio = DEFAULT_SPACE_RATIO

    private var minScale = DEFAULT_MIN_SCALE

    /**
     * Leading edge of the visible window in content coordinates, the same space as itemFrames.
     */
    private var scrollOffset = 0

    /**
     * Gap in pixels on each side of the item; 0 means spaceRatio is used instead.
     */
    private var fixedSpace = 0

    /**
     * Content-space rectangle per adapter position, rebuilt on every layout with its Rect objects
     * reused.
     */
    private val itemFrames = SparseArray<Rect>()

    /**
     * True while a position has an attached view, so updateItems never adds the same item twice.
     */
    private val itemLaidOut = SparseBooleanArray()

    private var scrollState = ScrollState.IDLE
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        // Both branches ask for MATCH_PARENT; the real size comes from the space passed to
        // measureChildWithMargins.
        return if (orientation == Orientation.HORIZONTAL) {
            RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
        } else {
            RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // With an empty adapter, views are recycled and the offset resets, so scrolling later
        // starts from the first item.
        if (itemCount == 0 || recycler == null || state == null) {
            scrollOffset = 0
            recycler?.let { removeAndRecycleAllViews(it) }
            return
        }
        detachAndScrapAttachedViews(recycler)
        val horizontalPadding = getHorizontalSpace()
        val verticalPadding = getVerticalSpace()

        // Only item 0 is measured, and every frame reuses its size. For example, width 1000 with
        // ratio 0.14 gives a gap of 280 and an item width of 720 (no padding or margins).
        val firstItem = recycler.getViewForPosition(0)
        measureChildWithMargins(firstItem, horizontalPadding, verticalPadding)

        val childWidth = getDecoratedMeasuredWidth(firstItem)
        val childHeight = getDecoratedMeasuredHeight(firstItem)

        val count = itemCount

        // The first frame starts half a gap in, so with the numbers above item 0 spans 140..860
        // and item 1 spans 860..1580.
        var childTop = (verticalPadding * 0.5F).toInt()
        var childLeft = (horizontalPadding * 0.5F).toInt()
        for (position in 0 until count) {
            val frame = itemFrames[position] ?: Rect()
            frame.set(
                childLeft,
                childTop,
                childLeft + childWidth,
                childTop + childHeight
            )
            itemFrames.put(position, frame)
            itemLaidOut.put(position, false)
            if (orientation == Orientation.VERTICAL) {
                childTop += childHeight
            } else {
                childLeft += childWidth
            }
        }
        /**
         * 创建好每个Item的边框数据之后，就可以开始正式绘制每个Item的位置了
         */
        updateItems(recycler, state)
    }

    /**
     * 根据 [scrollOffset]值，来找到对应的Item并显示到界面上来
     */
    private fun updateItems(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Nothing is attached during the predictive pre-layout pass.
        if (state.isPreLayout) {
            return
        }

        // The window covers the viewport shifted by scrollOffset; subtracting its origin below
        // turns frames into on-screen coordinates.
        val viewRect = Rect()
        if (orientation == Orientation.HORIZONTAL) {
            viewRect.left = scrollOffset
        } else {
            viewRect.top = scrollOffset
        }
        viewRect.right = viewRect.left + getAvailableWidth()
        viewRect.bottom = viewRect.top + getAvailableHeight()
        val childRect = Rect()
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            childRect.left = getDecoratedLeft(child)
            childRect.top = getDecoratedTop(child)
            childRect.right = getDecoratedRight(child)
            childRect.bottom = getDecoratedBottom(child)
            // Views leaving the window are recycled and unflagged, so they can be re-added if
            // scrolled back in.
            if (!Rect.intersects(viewRect, childRect)) {
                itemLaidOut.put(getPosition(child), false)
                removeAndRecycleView(child, recycler)
            }
        }

        val horizontalSpace = getHorizontalSpace()
        val verticalSpace = getVerticalSpace()
        val count = itemCount
        for (position in 0 until count) {
            val frame = itemFrames[position]
            if (Rect.intersects(viewRect, frame)) {
                if (!itemLaidOut[position]) {
                    val item = recycler.getViewForPosition(position)
                    measureChildWithMargins(item, horizontalSpace, verticalSpace)
                    addView(item)
                    layoutDecorated(
                        item,
                        frame.left - viewRect.left,
                        frame.top - viewRect.top,
                        frame.right - viewRect.left,
                        frame.bottom - viewRect.top
                    )
                    itemLaidOut.put(position, true)
                }
            }
        }

        // Shrinks the window by half a gap per side, down to the size of one item, forming the
        // centred slot used for scaling.
        viewRect.set(
            viewRect.left + horizontalSpace / 2,
            viewRect.top + verticalSpace / 2,
            viewRect.right - horizontalSpace / 2,
            viewRect.bottom - horizontalSpace / 2,
        )

        var selectChild = -1
        for (i in 0 until itemCount) {
            val child = getChildAt(i) ?: continue
            val frame = itemFrames[getPosition(child)]
            val visibility = computeScale(viewRect, frame)
            // Maps the overlap ratio linearly onto minScale..1. A fully centred item gets 1.0, and
            // an item half inside the slot gets 0.9 with the default 0.8.
            val scale = (1 - minScale) * visibility + minScale
            child.scaleX = scale
            child.scaleY = scale
            // The first attached child covering at least half the slot becomes the selection.
            if (selectChild < 0 && visibility >= 0.5F) {
                selectChild = i
            }
        }

        selectedPosition = if (selectChild < 0) {
            RecyclerView.NO_POSITION
        } else {
            getPosition(getChildAt(selectChild)!!)
        }
        listener?.onPositionChanged(selectedPosition, scrollState)
    }

    /**
     * 计算重叠部分占据显示区域的比例
     *
     * @param showRect 界面显示的区域
     * @param child    Item显示的边框
     *
     * @return 重叠部分占显示区域的比例
     */
    private fun computeScale(showRect: Rect, child: Rect): Float {
        if (orientation == Orientation.HORIZONTAL) {
            val childCenter = calculateOverlap(
                showRect.left, child.left, showRect.right, child.right
            )
            return 1.0F * childCenter / showRect.width()
        } else {
            val childCenter = calculateOverlap(
                showRect.top, child.top, showRect.bottom, child.bottom
            )
            return 1.0F * childCenter / showRect.height()
        }
    }

    /**
     * 计算区间 [n1, n3] 与区间 [n2, n4] 的重叠长度，不重叠时为负数
     */
    private fun calculateOverlap(n1: Int, n2: Int, n3: Int, n4: Int): Int {
        val max = max(n1, n2)
        val min = min(n3, n4)
        return min - max
    }

    /**
     * 获取左右布局的空间值
     */
    private fun getHorizontalSpace(): Int {
        return if (orientation == Orientation.HORIZONTAL) {
            // The returned value is the total of both sides, twice the per-side gap.
            if (fixedSpace == 0) {
                (width * (spaceRatio * 2)).toInt()
            } else {
                fixedSpace * 2
            }
        } else {
            0
        }
    }

    /**
     * 获取上下布局的空间值
     */
    private fun getVerticalSpace(): Int {
        return if (orientation == Orientation.VERTICAL) {
            if (fixedSpace == 0) {
                (height * (spaceRatio * 2)).toInt()
            } else {
                fixedSpace * 2
            }
        } else {
            0
        }
    }

    /**
     * 获取可用的宽度
     */
    private fun getAvailableWidth(): Int = width - paddingLeft - paddingRight

    /**
     * 获取可用的高度
     */
    private fun getAvailableHeight(): Int = height - paddingTop - paddingBottom

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // Clamps the offset between minus half the viewport and the end of the last item, and
        // returns only the distance actually consumed. With width 1000, gap 280 and 3 items, the
        // range is -500..1940.
        val targetOffset = scrollOffset + dx
        val expectWidth = getAvailableWidth()
        val expectLeft = getHorizontalSpace()
        val minOffset: Int = (expectWidth / 2) * -1
        val maxOffset = (itemCount * (expectWidth - expectLeft)) + expectLeft - (expectWidth / 2)
        val realOffset = if (targetOffset < minOffset) {
            minOffset - scrollOffset
        } else if (targetOffset > maxOffset) {
            maxOffset - scrollOffset
        } else {
            dx
        }
        scrollOffset += realOffset
        // Attached views are moved first, because updateItems only places views it newly adds.
        offsetChildrenHorizontal(-realOffset)
        if (recycler != null && state != null) {
            updateItems(recycler, state)
        }
        return realOffset
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF {
        // Returns the signed distance from scrollOffset to the target item's frame start, so its
        // sign gives the direction. Item 2 at width 1000 starts at 2*720+140 = 1580.
        val left = getHorizontalSpace() / 2
        val top = getVerticalSpace() / 2
        val usedTop = getAvailableHeight() - getVerticalSpace()
        val usedLeft = getAvailableWidth() - getHorizontalSpace()
        return PointF(
            if (orientation == Orientation.HORIZONTAL)
                (1F * targetPosition * usedLeft + left) - scrollOffset
            else
                0F,
            if (orientation == Orientation.VERTICAL)
                (1F * targetPosition * usedTop + top) - scrollOffset
            else
                0F
        )
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // Vertical counterpart of scrollHorizontallyBy, with the same clamping using height and
        // the vertical gap.
        val targetOffset = scrollOffset + dy
        val expectHeight = getAvailableHeight()
        val expectTop = getVerticalSpace()
        val minOffset = (expectHeight / 2) * -1
        val maxOffset = (itemCount * (expectHeight - expectTop)) + expectTop - (expectHeight / 2)
        val realOffset = if (targetOffset < minOffset) {
            minOffset - scrollOffset
        } else if (targetOffset > maxOffset) {
            maxOffset - scrollOffset
        } else {
            dy
        }
        scrollOffset += realOffset
        offsetChildrenVertical(-realOffset)
        if (recycler != null && state != null) {
            updateItems(recycler, state)
        }
        return realOffset
    }

    override fun scrollToPosition(position: Int) {
        val showPosition = position.coerceAtMost(itemCount - 1).coerceAtLeast(0)
        // Reads the frame built by the last layout. Before the first layout, or with no items,
        // there is no frame and the offset stays.
        scrollOffset = if (orientation == Orientation.HORIZONTAL)
            itemFrames[showPosition]?.left ?: scrollOffset
        else
            itemFrames[showPosition]?.top ?: scrollOffset
        // The new offset takes effect in onLayoutChildren, which rebuilds the frames and calls
        // updateItems.
        requestLayout()
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        if (recyclerView == null || state == null) {
            return
        }
        val showPosition = position.coerceAtLeast(0).coerceAtMost(itemCount)
        // LinearSmoothScroller asks this manager for direction through
        // computeScrollVectorForPosition.
        val smoothScroller = LinearSmoothScroller(recyclerView.context)
        smoothScroller.setTargetPosition(showPosition)
        startSmoothScroll(smoothScroller)
    }

    override fun canScrollHorizontally(): Boolean = orientation == Orientation.HORIZONTAL

    override fun canScrollVertically(): Boolean = orientation == Orientation.VERTICAL

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Maps RecyclerView's integer state onto ScrollState by its value; unknown values become
        // IDLE.
        scrollState = when (state) {
            ScrollState.SETTLING.value -> ScrollState.SETTLING
            ScrollState.DRAGGING.value -> ScrollState.DRAGGING
            else -> ScrollState.IDLE
        }

        // Resends the last selection so listeners see state changes even when nothing moved.
        listener?.onPositionChanged(selectedPosition, scrollState)
    }

}
