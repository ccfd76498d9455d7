/*
 * Tells a GridLayoutManager each position's span by asking the adapter for its view type. The span
 * count is read on every call, so with 4 spans ordinary items sit four to a row.
 */
package com.base.movie.view.activity;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CacheingActivity.EpisodeAdapter adapter;
    final GridLayoutManager manager;

    GridSpanSizeLookup(CacheingActivity.EpisodeAdapter adapter, GridLayoutManager manager) {
        this.adapter = adapter;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int pos) {
        int type = adapter.getItemViewType(pos);
        // view type 101 spans the whole row
        return type == 101 ? manager.getSpanCount() : 1;
    }
}
