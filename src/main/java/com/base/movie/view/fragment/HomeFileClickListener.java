/*
 * Debounced click listener that forwards each click on the bound view to
 * HomeDataFragment.onfgTabFileClick, keeping the creating ViewBinding and the fragment.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeFileClickListener extends DebouncingOnClickListener {
    final HomeDataFragment_ViewBinding binding;
    final HomeDataFragment fragment;

    HomeFileClickListener(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onfgTabFileClick(v);
    }
}
