/*
 * Routes debounced clicks on MenuActivity's delete-all control to deleteAllSelectedItems with the
 * clicked view; the ButterKnife base class drops repeat clicks that arrive too quickly.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteAllClickListener3 extends DebouncingOnClickListener {
    final MenuActivity_ViewBinding binding;
    final MenuActivity activity;

    DeleteAllClickListener3(MenuActivity_ViewBinding viewBinding, MenuActivity menuActivity) {
        this.binding = viewBinding;
        this.activity = menuActivity;
    }

    @Override
    public void doClick(View view) {
        activity.deleteAllSelectedItems(view);
    }
}
