/*
 * Per-child record for a flow layout, holding a wrap flag, measured size, order, expansion data,
 * final bounds and baseline.
 */
package com.base.movie.view.activity;

class LayoutItemInfo {

    /**
     * 是否需要换行
     */
    boolean wrapBefore;

    /**
     * 宽/高/顺序
     */
    int width, height, order;

    boolean expandable;
    int[] indices;

    int left, top, right, bottom;

    int baseline;


}
