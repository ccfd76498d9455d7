/*
 * Forwards debounced clicks on the back button to SearchActivity.OnBack with the clicked view;
 * ButterKnife's base class drops repeat clicks that arrive before the previous one is handled.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchBackClickListener extends DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity target;

    SearchBackClickListener(SearchActivity_ViewBinding searchactivitybinding, SearchActivity searchactivity)
    {
        binding = searchactivitybinding;
        target = searchactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.OnBack(view);
    }
}
