/*
 * Routes debounced clicks on MenuActivity's toolbar arrow to tool_bar_arrow with the clicked view;
 * the ButterKnife base class drops repeat clicks that arrive too quickly.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolBarArrowClickListener4 extends DebouncingOnClickListener {
    final MenuActivity_ViewBinding binding;
    final MenuActivity activity;

    ToolBarArrowClickListener4(MenuActivity_ViewBinding viewBinding, MenuActivity menuActivity) {
        this.binding = viewBinding;
        this.activity = menuActivity;
    }

    @Override
    public void doClick(View view) {
        activity.tool_bar_arrow(view);
    }
}
