/*
 * Connects the pull-to-refresh gesture to the pager fragment: each refresh calls loadData, and the
 * drag-movement callbacks do nothing.
 */
package com.base.movie.view.fragment;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

class HomePagerRefreshListener implements QMUIPullRefreshLayout.OnPullListener {

    final HomePagerFragment fragment;

    HomePagerRefreshListener(HomePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData();
    }

    @Override
    public void onMoveTarget(int i) {

    }

    @Override
    public void onMoveRefreshView(int i) {

    }
}
