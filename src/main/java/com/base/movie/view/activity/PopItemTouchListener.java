package com.base.movie.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * Keeps the page's scroll view from taking over touches that start on the episode selector's
 * list, so the list scrolls by itself. The touches still reach the items.
 */
class PopItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    final VideoDetailActivity activity;

    PopItemTouchListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (rv.getParent() != null) {
            rv.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }
}
