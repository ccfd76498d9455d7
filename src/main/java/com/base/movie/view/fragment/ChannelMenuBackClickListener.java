/*
 * Debounced click listener that forwards a click on the bound view to ChannerMenuFragment.onBack,
 * passing the clicked view along; it keeps the creating ViewBinding and the fragment.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChannelMenuBackClickListener extends DebouncingOnClickListener {
    final ChannerMenuFragment_ViewBinding binding;
    final ChannerMenuFragment fragment;

    ChannelMenuBackClickListener(ChannerMenuFragment_ViewBinding binding, ChannerMenuFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onBack(v);
    }
}
