/*
 * Debounced click handler for WebActivity that passes taps to onBack1Click, a different handler
 * from the one BackClickListener2 calls. The binding field is not read.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackOneClickListener extends DebouncingOnClickListener {
    final WebActivity_ViewBinding binding;
    final WebActivity activity;

    BackOneClickListener(WebActivity_ViewBinding vb, WebActivity va) {
        binding = vb;
        activity = va;
    }
    @Override
    public void doClick(View view) {
        activity.onBack1Click(view);
    }
}
