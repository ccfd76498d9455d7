/*
 * Debounced click listener that forwards each click on the bound view to
 * GDTContentStreamFragment.OnClick, holding the ViewBinding that created it and the target
 * fragment.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GdtStreamClickListener extends DebouncingOnClickListener {
    final GDTContentStreamFragment_ViewBinding binding;
    final GDTContentStreamFragment fragment;

    GdtStreamClickListener(GDTContentStreamFragment_ViewBinding binding, GDTContentStreamFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.OnClick(v);
    }
}
