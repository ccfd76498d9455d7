/*
 * Starts SubjectFragment.refresh when the QMUI pull layout triggers a refresh. The pull-distance
 * callbacks for the target and the refresh view are ignored.
 */
package com.base.movie.view.fragment;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

class SubjectRefreshListener implements QMUIPullRefreshLayout.OnPullListener{

    final SubjectFragment fragment;

    SubjectRefreshListener(SubjectFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }

    @Override
    public void onMoveTarget(int i) {

    }

    @Override
    public void onMoveRefreshView(int i) {

    }
}
