package liang.lollipop.rvbannerlib.banner

import android.support.v7.widget.RecyclerView

/**
 * RecyclerView's scroll states, as [LBannerLayoutManager] reports them to its [PositionListener].
 */
enum class ScrollState(val value: Int) {
    IDLE(RecyclerView.SCROLL_STATE_IDLE),
    DRAGGING(RecyclerView.SCROLL_STATE_DRAGGING),
    SETTLING(RecyclerView.SCROLL_STATE_SETTLING)
}
