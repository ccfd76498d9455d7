/*
 * Pairs one Cling Device, fixed at construction, with a selected flag, and provide returns that
 * device. Since equals is not overridden, collections compare wrappers by identity.
 */
package com.base.movie.projection.entity;

import org.fourthline.cling.model.meta.Device;

public class DeviceWrapper implements Wrapper<Device> {

    @Override
    public Device provide() {
        return getDevice();
    }

    private Device device;
    /**
     * 标识设备的状态
     */
    private boolean selected;

    public DeviceWrapper(Device device){
        this.device = device;
    }


    public Device getDevice() {
        return device;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
