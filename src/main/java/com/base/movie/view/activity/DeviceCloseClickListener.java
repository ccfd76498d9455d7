/*
 * Forwards debounced clicks on the bound view to ProjectionActivity.ll_device_close with the
 * clicked view, while ButterKnife's base class drops repeat clicks that arrive before the previous
 * one is handled.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceCloseClickListener extends DebouncingOnClickListener {
    final ProjectionActivity_ViewBinding binding;
    final ProjectionActivity target;

    DeviceCloseClickListener(ProjectionActivity_ViewBinding projectionactivitybinding, ProjectionActivity projectionactivity)
    {
        binding = projectionactivitybinding;
        target = projectionactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.ll_device_close(view);
    }
}
