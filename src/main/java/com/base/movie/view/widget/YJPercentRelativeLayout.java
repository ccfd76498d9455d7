package com.base.movie.view.widget;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;

/**
 * RelativeLayout whose children may be sized in percent of it (the support library's percent
 * layout); ad rows use it, and HomePagerAdapter widens a button through its LayoutParams.
 */
public class YJPercentRelativeLayout extends PercentRelativeLayout {

    public YJPercentRelativeLayout(Context context) {
        super(context);
    }

    public YJPercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
