/*
 * Gives every grid position a span size of 3, whatever the item; how many items share a row
 * depends on the GridLayoutManager's span count.
 */
package com.base.movie.view.activity;

import android.support.v7.widget.GridLayoutManager;

class SearchSpanSizeLookup extends android.support.v7.widget.GridLayoutManager.SpanSizeLookup {
    final SearchActivity.VideoAdapter adapter;

    SearchSpanSizeLookup(SearchActivity.VideoAdapter videoadapter)
    {
        adapter = videoadapter;
    }

    @Override
    public int getSpanSize(int position)
    {
        return 3;
    }
}
