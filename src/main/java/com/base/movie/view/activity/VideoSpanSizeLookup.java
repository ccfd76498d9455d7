package com.base.movie.view.activity;

import android.support.v7.widget.GridLayoutManager;

/**
 * Videos (type 0) take one of the grid's spans; the filter header, the footer and the ad rows
 * fill the whole row.
 */
class VideoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final PianKuActivity.DepotAdapter adapter;

    final GridLayoutManager manager;

    VideoSpanSizeLookup(PianKuActivity.DepotAdapter adapter, GridLayoutManager manager) {
        this.adapter = adapter;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int i) {
        if (adapter.getItemViewType(i) == 0) {
            return 1;
        }
        return manager.getSpanCount();
    }
}
