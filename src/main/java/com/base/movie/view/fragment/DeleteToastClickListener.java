/*
 * Forwards each debounced click to the fragment's onDeleteToastClick handler, so clicks that
 * arrive in quick succession trigger it only once.
 */
package com.base.movie.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteToastClickListener extends DebouncingOnClickListener {
    final HomeDataFragment_ViewBinding binding;
    final HomeDataFragment fragment;

    DeleteToastClickListener(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onDeleteToastClick(view);
    }
}
