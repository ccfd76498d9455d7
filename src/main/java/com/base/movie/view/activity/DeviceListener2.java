package com.base.movie.view.activity;

import com.base.movie.projection.entity.Wrapper;

/**
 * Told by DeviceRegistry when a renderer appears on or leaves the network.
 */
public interface DeviceListener2 {
    void onDeviceAdded(Wrapper device);

    void onDeviceRemoved(Wrapper device);
}
