package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced reload click forwarded to YouLiaoFragment.onReload. Fast repeated taps fire once.
 */
class YouLiaoReloadClickListener extends DebouncingOnClickListener {
    final YouLiaoFragment_ViewBinding binding;
    final YouLiaoFragment fragment;

    YouLiaoReloadClickListener(YouLiaoFragment_ViewBinding binding, YouLiaoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onReload();
    }
}
