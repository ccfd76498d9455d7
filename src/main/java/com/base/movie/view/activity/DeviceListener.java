/*
 * Keeps ProjectionActivity.deviceList in step with device discovery: each added or removed device
 * is applied on the UI thread, so the list only changes on the main thread whatever thread reports
 * the event.
 */
package com.base.movie.view.activity;

import com.base.movie.projection.entity.DeviceWrapper;
import com.base.movie.projection.entity.Wrapper;

class DeviceListener implements DeviceListener2 {
    final ProjectionActivity activity;

    DeviceListener(ProjectionActivity projectionactivity)
    {
        activity = projectionactivity;
    }

    @Override
    public void onDeviceAdded(final Wrapper device) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The cast assumes discovery only reports DeviceWrapper instances; any other
                // Wrapper throws ClassCastException on the UI thread.
                activity.deviceList.add((DeviceWrapper)device);
            }

        });
    }

    @Override
    public void onDeviceRemoved(final Wrapper device) {
        activity.runOnUiThread(new Runnable() {

            public void run() {
                // Removal matches by equals, so the removed Wrapper must compare equal to the
                // instance that was added.
                activity.deviceList.remove(device);
            }
        });
    }


}
