/*
 * Forwards debounced back-button clicks from the view binding to ManMovieActivity.onBack, passing
 * the clicked view; the ButterKnife base class drops repeat clicks that arrive too quickly.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener4 extends DebouncingOnClickListener {
    final ManMovieActivity_ViewBinding binding;
    final ManMovieActivity activity;

    BackClickListener4(ManMovieActivity_ViewBinding viewBinding, ManMovieActivity manMovieActivity) {
        this.binding = viewBinding;
        this.activity = manMovieActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onBack(view);
    }
}
