/*
 * Routes debounced clicks on MenuActivity's toolbar menu to tool_bar_menu with the clicked view;
 * the ButterKnife base class drops rapid repeat clicks.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolBarMenuClickListener4 extends DebouncingOnClickListener {
    final MenuActivity_ViewBinding binding;
    final MenuActivity activity;

    ToolBarMenuClickListener4(MenuActivity_ViewBinding viewBinding, MenuActivity menuActivity) {
        this.binding = viewBinding;
        this.activity = menuActivity;
    }

    @Override
    public void doClick(View view) {
        activity.tool_bar_menu(view);
    }
}
