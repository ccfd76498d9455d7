/*
 * A TabLayout that turns off clipping on its internal tab strip and on each tab view, so content
 * can draw past their bounds. The two-argument constructor posts a DisableClipRunnable. That
 * runnable later calls disableClipping, which reaches the private strip by reflection through
 * getTabStrip.
 */
package com.base.movie.view.widget.tab;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.base.movie.view.activity.ErrorReporter;

import java.lang.reflect.Field;

/**
 * 禁用溢出隐藏，做动画用。
 */
public class SlidingTabLayout extends TabLayout {
    private int tabPadding = 5;
    private float tabWidthRatio = 0.55f;//tab宽占屏的比
    private int screenWidth;

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor records the screen width and schedules the clipping change; the
        // one-argument constructor does neither.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        post(new DisableClipRunnable(this));
    }

    /**
     * 获得mTabStrip
     */
    @Nullable
    public LinearLayout getTabStrip() {
        Class tabLayoutClass = TabLayout.class;
        Field mTabStripField = null;
        try {
            // When the lookup fails, the error is reported and the null field makes the next block
            // throw; that block catches the throw, reports it too and returns null.
            mTabStripField = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            ErrorReporter.report(e);
        }
        try {
            mTabStripField.setAccessible(true);
            LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(this);
            // Each call also turns off the strip's own child clipping as a side effect, besides
            // returning the strip.
            mTabStrip.setClipChildren(false);
            return mTabStrip;
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return null;
    }

    public void disableClipping() {
        LinearLayout tabStrip = getTabStrip();
        if (tabStrip == null) return;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // Each tab child is cast to LinearLayout, and both flags are cleared so its content
            // may draw outside its bounds and padding.
            LinearLayout child = (LinearLayout) tabStrip.getChildAt(i);
            child.setClipChildren(false);
            child.setClipToPadding(false);
        }
    }

}
