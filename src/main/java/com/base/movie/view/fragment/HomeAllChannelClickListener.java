/*
 * Debounced click listener that forwards each click on the bound view to
 * HomeDataFragment.openAllChannel, keeping the creating ViewBinding and the fragment.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeAllChannelClickListener extends DebouncingOnClickListener {
    final HomeDataFragment_ViewBinding binding;
    final HomeDataFragment fragment;

    HomeAllChannelClickListener(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.openAllChannel(v);
    }
}
