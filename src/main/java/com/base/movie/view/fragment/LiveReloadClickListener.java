/*
 * Sends a debounced click on the live screen's reload view to LiveFragment.reLoad. Repeated quick
 * taps are dropped by the butterknife base class.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveReloadClickListener extends DebouncingOnClickListener{

    final LiveFragment_ViewBinding binding;

    final LiveFragment fragment;

    LiveReloadClickListener(LiveFragment_ViewBinding binding, LiveFragment fragment){
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.reLoad(view);
    }
}
