/*
 * Forwards debounced clicks on the device name to ProjectionActivity.tv_device_name with the
 * clicked view, while ButterKnife's base class drops repeat clicks that arrive before the previous
 * one is handled.
 */
package com.base.movie.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceNameClickListener extends DebouncingOnClickListener {
    final ProjectionActivity_ViewBinding binding;
    final ProjectionActivity target;

    DeviceNameClickListener(ProjectionActivity_ViewBinding projectionactivitybinding, ProjectionActivity projectionactivity)
    {
        binding = projectionactivitybinding;
        target = projectionactivity;
    }

    @Override
    public void doClick(View view)
    {
        target.tv_device_name(view);
    }
}
