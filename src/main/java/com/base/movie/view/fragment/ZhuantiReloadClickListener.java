/*
 * Debounced click listener that forwards each click on the bound view to ZhuantiFragment.reLoad,
 * keeping the creating ViewBinding and the fragment.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ZhuantiReloadClickListener extends DebouncingOnClickListener {
    final ZhuantiFragment_ViewBinding binding;
    final ZhuantiFragment fragment;

    ZhuantiReloadClickListener(ZhuantiFragment_ViewBinding binding, ZhuantiFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.reLoad(v);
    }
}
