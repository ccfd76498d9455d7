/*
 * A ViewPager with no added behaviour; both constructors only pass through to the superclass.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 文章图集ViewPager
 */

public class ArticleAtlasViewPager extends ViewPager{

    public ArticleAtlasViewPager(Context context) {
        super(context);
    }

    public ArticleAtlasViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
