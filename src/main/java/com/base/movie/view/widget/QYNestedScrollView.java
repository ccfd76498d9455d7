package com.base.movie.view.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that reports every scroll position change to at most one listener.
 */
public class QYNestedScrollView extends NestedScrollView {

    private OnScrollChangedListener scrollListener = null;
    public QYNestedScrollView(Context context) {
        super(context);
    }

    public QYNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new listener replaces the previous one, and null stops the callbacks.
     */
    public void setScrollViewListener(OnScrollChangedListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first, so the listener is called after the framework has handled the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        /**
         * called when the scroll view's scroll position has changed
         *
         * @param scrollView The ScrollView which scroll
         * @param l      Current horizontal scroll origin
         * @param t      Current vertical scroll origin
         * @param oldl   Previous horizontal scroll origin
         * @param oldt   Previous vertical scroll origin
         */
        void onScrollChanged2(QYNestedScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
