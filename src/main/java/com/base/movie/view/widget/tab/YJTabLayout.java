package com.base.movie.view.widget.tab;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The tab bar of the channel, subject and VIP pages: the design library's TabLayout, whose Tab and
 * OnTabSelectedListener its users name through this class.
 */
public class YJTabLayout extends TabLayout {

    public YJTabLayout(Context context) {
        super(context);
    }

    public YJTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Where the selection indicator stands: the selected position and the offset towards the next
     * tab, 0 once an animation to a tab has ended.
     */
    static class TabState {
        int position;
        float offset;
    }
}
