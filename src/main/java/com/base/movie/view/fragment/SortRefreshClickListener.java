/*
 * Sends a debounced click on the sort screen's refresh view to SortHomeFragment.clickRefresh.
 * Repeated quick taps are dropped by the butterknife base class.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortRefreshClickListener extends DebouncingOnClickListener{

    final SortHomeFragment_ViewBinding binding;

    final SortHomeFragment  fragment;

    SortRefreshClickListener(SortHomeFragment_ViewBinding binding, SortHomeFragment fragment){
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickRefresh(view);
    }
}
