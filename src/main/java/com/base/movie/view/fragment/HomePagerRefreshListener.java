package com.base.movie.view.fragment;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

/**
 * Only the no-argument callback does work. The two int callbacks are ignored.
 */
class HomePagerRefreshListener implements QMUIPullRefreshLayout.u2bd {

    final HomePagerFragment fragment;

    HomePagerRefreshListener(HomePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void ʻ() {
        fragment.loadData();
    }

    @Override
    public void ʻ(int i) {

    }

    @Override
    public void ʼ(int i) {

    }
}
