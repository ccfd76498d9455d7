/*
 * A ListView that measures to the full height of all its rows instead of scrolling, for placing
 * inside another scrolling parent.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class BottomListView extends ListView {
    public BottomListView(Context context) {
        super(context);
    }



    public BottomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A large size that fits in a MeasureSpec's size bits, with AT_MOST, lets the list measure
        // every row and take their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
