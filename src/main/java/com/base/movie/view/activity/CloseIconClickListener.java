/*
 * Forwards debounced clicks on the close icon to ProjectionActivity.iv_close_icon with the clicked
 * view, while ButterKnife's base class drops repeat clicks that arrive before the previous one is
 * handled.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseIconClickListener extends DebouncingOnClickListener {
    final ProjectionActivity_ViewBinding binding;
    final ProjectionActivity target;

    CloseIconClickListener(ProjectionActivity_ViewBinding projectionactivitybinding, ProjectionActivity projectionactivity)
    {
        binding = projectionactivitybinding;
        target = projectionactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.iv_close_icon(view);
    }
}
