/*
 * Gives each live list item its column span from the adapter's view type. Type 1 spans the full
 * row at the manager's current span count, types 2 to 4 take two columns, and type 0 and every
 * other type take one.
 */
package com.base.movie.view.fragment;

import android.support.v7.widget.GridLayoutManager;

class LiveSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{

    final LiveFragment.LiveAdapter adapter;

    final GridLayoutManager manager;

    LiveSpanSizeLookup(LiveFragment.LiveAdapter adapter, GridLayoutManager manager){
        this.adapter = adapter;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int i) {
        int type = adapter.getItemViewType(i);
        switch (type){
            case 0:
                return 1;
            case 1:
                return manager.getSpanCount();
            case 2:
            case 3:
            case 4:
                return 2;
            default:
                return 1;
        }
    }
}
