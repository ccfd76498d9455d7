/*
 * Callback reporting when a two-int range starts and when it ends.
 */
package com.base.movie.view.activity;

public interface IntPairListener {
    void onRangeStart(int rangeX, int rangeY);

    void onRangeEnd(int rangeX, int rangeY);
}
