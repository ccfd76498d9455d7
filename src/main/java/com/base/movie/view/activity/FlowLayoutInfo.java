/*
 * Holds the working state of a flow-layout measurement: row and column counters, sizes, gaps,
 * paddings, a wrapped flag and the measured items.
 */
package com.base.movie.view.activity;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutInfo {

    /**
     * 行 列
     */
    int mainSize, maxLength, rowIndex = 0, columnIndex = 0;
    int[] sizes = null;

    /**
     * 间隔
     */
    int lineCount, gap, paddingStart, paddingEnd, crossSize;

    /**
     * 计算完成状态
     */
    boolean wrapped;

    /**
     * 计算过程缓存
     */
    LayoutItemInfo currentItem;

    /**
     * 控件列表
     */
    List<LayoutItemInfo> items = new ArrayList<>();

    /**
     * Returns the column counter exactly as the measuring code last stored it.
     */
    public int getColumnCount() {
        return columnIndex;
    }

    public int getRowCount() {
        return rowIndex;
    }
}
