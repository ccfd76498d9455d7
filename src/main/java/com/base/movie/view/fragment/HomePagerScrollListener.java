/*
 * Scroll listener for the pager fragment's list. Both of its callbacks only pass the event on to
 * the base RecyclerView.OnScrollListener, and it keeps the owning fragment in owner.
 */
package com.base.movie.view.fragment;

import android.support.v7.widget.RecyclerView;

class HomePagerScrollListener extends RecyclerView.OnScrollListener {

    final HomePagerFragment owner;

    HomePagerScrollListener(HomePagerFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
    }
}
