/*
 * Forwards debounced clicks on the video start button to ProjectionActivity.iv_video_start with
 * the clicked view, while ButterKnife's base class drops repeat clicks that arrive before the
 * previous one is handled.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProjectionVideoStartClickListener extends DebouncingOnClickListener {
    final ProjectionActivity_ViewBinding binding;
    final ProjectionActivity target;

    ProjectionVideoStartClickListener(ProjectionActivity_ViewBinding projectionactivitybinding, ProjectionActivity projectionactivity)
    {
        binding = projectionactivitybinding;
        target = projectionactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.iv_video_start(view);
    }
}
