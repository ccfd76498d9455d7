/*
 * A QMUI pull-to-refresh layout that uses a FlyRefreshView as its refresh indicator instead of the
 * library's default.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class FlyPullRefreshLayout extends QMUIPullRefreshLayout {
    public FlyPullRefreshLayout(Context context) {
        super(context);
    }

    public FlyPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createRefreshView() {
        // The base class calls this to get its indicator, and each call builds a new view.
        return new FlyRefreshView(getContext());
    }
}
