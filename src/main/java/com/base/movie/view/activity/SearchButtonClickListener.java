/*
 * Forwards debounced clicks on the search button to SearchActivity.onSearch with the clicked view;
 * ButterKnife's base class drops repeat clicks that arrive before the previous one is handled.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchButtonClickListener extends DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity target;

    SearchButtonClickListener(SearchActivity_ViewBinding searchactivitybinding, SearchActivity searchactivity)
    {
        binding = searchactivitybinding;
        target = searchactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.onSearch(view);
    }
}
