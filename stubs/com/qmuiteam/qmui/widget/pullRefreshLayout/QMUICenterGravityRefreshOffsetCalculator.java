/*
 * Stand-in for QMUI 1.x (com.qmuiteam.qmui): places the refresh view in the middle of the gap the
 * pulled content leaves at the top; while the gap is smaller than the view, the view hangs on the
 * content's top edge.
 */
package com.qmuiteam.qmui.widget.pullRefreshLayout;

public class QMUICenterGravityRefreshOffsetCalculator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {
    @Override
    public int calculateRefreshOffset(int refreshInitOffset, int refreshEndOffset, int refreshViewHeight,
                                      int targetCurrentOffset, int targetInitOffset, int targetRefreshOffset) {
        int gap = targetCurrentOffset - targetInitOffset;
        if (gap < refreshViewHeight) {
            return targetCurrentOffset - refreshViewHeight;
        }
        return targetInitOffset + (gap - refreshViewHeight) / 2;
    }
}
