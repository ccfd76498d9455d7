/*
 * Forwards debounced clicks on the return button to ProjectionActivity.iv_return with the clicked
 * view, while ButterKnife's base class drops repeat clicks that arrive before the previous one is
 * handled.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProjectionReturnClickListener extends DebouncingOnClickListener {
    final ProjectionActivity_ViewBinding binding;
    final ProjectionActivity target;

    ProjectionReturnClickListener(ProjectionActivity_ViewBinding projectionactivitybinding, ProjectionActivity projectionactivity)
    {
        binding = projectionactivitybinding;
        target = projectionactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.iv_return(view);
    }
}
