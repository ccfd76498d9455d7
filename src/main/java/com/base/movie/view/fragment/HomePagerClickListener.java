/*
 * Forwards each debounced click on a bound view to the pager fragment's OnClick, so clicks that
 * arrive in quick succession reach it only once.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomePagerClickListener extends DebouncingOnClickListener {
    final HomePagerFragment_ViewBinding binding;
    final HomePagerFragment fragment;

    HomePagerClickListener(HomePagerFragment_ViewBinding homePagerFragment_viewBinding, HomePagerFragment fragment) {
        this.binding = homePagerFragment_viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
    }
}
