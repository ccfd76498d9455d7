/*
 * Debounced click handler for WebActivity that forwards the tapped view to onBackClick. The stored
 * binding is kept but unused in this class.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener2 extends DebouncingOnClickListener {
    final WebActivity_ViewBinding binding;
    final WebActivity activity;

    BackClickListener2(WebActivity_ViewBinding vb, WebActivity va) {
        binding = vb;
        activity = va;
    }
    @Override
    public void doClick(View view) {
        activity.onBackClick(view);
    }
}
