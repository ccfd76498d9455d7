package com.base.movie.view.widget;

import android.view.View;

/**
 * Gives a view's layout width a getter and setter, so an ObjectAnimator can animate "width".
 */
public class FilterWidthHolder {

    private final View target;

    public FilterWidthHolder(View target) {
        this.target = target;
    }

    public int getWidth() {
        return target.getLayoutParams().width;
    }

    public void setWidth(int width) {
        target.getLayoutParams().width = width;
        target.requestLayout();
    }
}
