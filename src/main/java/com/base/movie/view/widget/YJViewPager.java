/*
 * ViewPager subclass whose constructors, onLayout and isInLayout all delegate straight to
 * ViewPager without extra behaviour, so it acts exactly like a plain ViewPager.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class YJViewPager extends ViewPager {

    public YJViewPager(Context context) {
        super(context);
    }

    public YJViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    @Override
    public boolean isInLayout() {
        return super.isInLayout();
    }
}
