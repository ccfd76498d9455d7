package com.base.movie.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The home page's filter bar; its width follows the selected tab through FilterWidthHolder.
 */
public class UnRelativeLayout extends RelativeLayout {

    public UnRelativeLayout(Context context) {
        super(context);
    }

    public UnRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
