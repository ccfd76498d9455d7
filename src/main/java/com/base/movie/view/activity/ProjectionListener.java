/*
 * Keeps the device chosen for casting and starts work on it through a ProjectionController.
 * Selecting a device clears the selected flag on every device in DeviceList, marks the new one,
 * and sets the player to not playing.
 */
package com.base.movie.view.activity;

import android.content.Context;
import android.util.Log;

import com.base.movie.projection.entity.DeviceWrapper;
import com.base.movie.projection.entity.DeviceList;
import com.base.movie.projection.entity.Wrapper;

import java.util.Collection;

public class ProjectionListener implements DeviceSelector{
    private static final String TAG = "ProjectionListener";
    private DeviceWrapper selectedDevice;
    private ProjectionController playbackController;

    public ProjectionListener() {
        this.playbackController = new ProjectionController();
    }

    @Override
    public Wrapper getSelectedDevice() {
        return selectedDevice;
    }

    @Override
    public void setSelectedDevice(Wrapper device) {
        Log.i(TAG, "Change selected device.");
        // The cast requires a DeviceWrapper, and a null device fails at the setSelected call
        // below.
        selectedDevice = (DeviceWrapper) device;
        Collection<DeviceWrapper> deviceWrappers = DeviceList.getInstance().getDevices();
        if (ObjectUtils.isNotNull(deviceWrappers)) {
            for (DeviceWrapper item : deviceWrappers) {
                item.setSelected(false);
            }
        }
        selectedDevice.setSelected(true);

        PlayerManager.getInstance().setPlaying(false);
    }

    @Override
    public void play(Context context) {
        // With no selected device, play and stop do nothing.
        if (ObjectUtils.isNull(selectedDevice)) {
            return;
        }
        playbackController.startAvTransport(selectedDevice,context);
    }

    @Override
    public void stop(Context context) {
        if (ObjectUtils.isNull(selectedDevice)) {
            return;
        }
        // stop passes the device to the controller's rendering-control path, while play uses the
        // AV transport path.
        playbackController.startRenderingControl(selectedDevice,context);
    }
}
