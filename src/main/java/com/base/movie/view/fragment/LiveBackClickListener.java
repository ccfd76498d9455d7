/*
 * Sends a debounced click on the live screen's back view to LiveFragment.onBack. Repeated quick
 * taps are dropped by the butterknife base class.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveBackClickListener extends DebouncingOnClickListener{

    final LiveFragment_ViewBinding binding;

    final LiveFragment fragment;

    LiveBackClickListener(LiveFragment_ViewBinding binding, LiveFragment fragment){
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onBack(view);
    }
}
