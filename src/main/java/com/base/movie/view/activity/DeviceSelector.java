/*
 * Contract for holding the chosen playback device and starting or stopping playback on it.
 * ClingManager forwards its calls to the implementation it is given.
 */
package com.base.movie.view.activity;

import android.content.Context;

import com.base.movie.projection.entity.Wrapper;

public interface DeviceSelector {
    Wrapper getSelectedDevice();

    void setSelectedDevice(Wrapper deviceWrapper);

    void play(Context context);

    void stop(Context context);
}
