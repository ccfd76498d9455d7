/*
 * Holds the one shared access point to the UPnP service and the current device selector, and
 * offers device search, discovered media renderers, the control point and playback through them.
 * Both are supplied from outside through setUpnpService and setDeviceSelector. Until then, the
 * null-checked methods return null or do nothing. Discovered devices come from the service
 * registry, filtered by the MediaRenderer device type and wrapped as DeviceWrapper objects.
 * Selection, play and stop are forwarded to the DeviceSelector.
 */
package com.base.movie.view.activity;

import android.content.Context;
import android.support.annotation.Nullable;

import com.base.movie.projection.entity.ControlPointHolder;
import com.base.movie.projection.entity.DeviceWrapper;
import com.base.movie.projection.entity.Provider;
import com.base.movie.projection.entity.Wrapper;
import com.base.movie.projection.service.ClingUpnpService;

import java.util.ArrayList;
import java.util.Collection;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.registry.Registry;

public class ClingManager {
    /**
     * UPnP type constants built from standard UDA names. mediaRendererDevice filters the registry,
     * and the service types serve lookups such as DlnaUtils.findService2.
     */
    public static final ServiceType avTransportService;
    public static final ServiceType renderingControlService;
    public static final DeviceType mediaRendererDevice;
    private static ClingManager instance;
    private ClingUpnpService upnpService;
    private DeviceSelector deviceSelector;
    static{
        avTransportService = new UDAServiceType("AVTransport");
        renderingControlService = new UDAServiceType("RenderingControl");
        mediaRendererDevice = new UDADeviceType("MediaRenderer");
    }

    private ClingManager() {
    }

    /**
     * Lazily creates the instance on first call, without any locking.
     */
    public static ClingManager getInstance() {
        if (ObjectUtils.isNull(instance)) {
            instance = new ClingManager();
        }
        return instance;
    }
    public void search2() {
        if (ObjectUtils.isNull(upnpService)) {
            return;
        }
        upnpService.getControlPoint().search();
    }

    @Nullable
    public Collection<DeviceWrapper> getDevices2() {
        if (ObjectUtils.isNull(upnpService)) {
            return null;
        }
        Collection<Device> data = upnpService.getRegistry().getDevices(mediaRendererDevice);

        // An empty registry result gives null rather than an empty collection, so callers must
        // check for null.
        if (CollectionUtils.isEmpty(data)) {
            return null;
        }

        Collection<DeviceWrapper> wrappers = new ArrayList<>();
        for (Device device : data) {
            wrappers.add(new DeviceWrapper(device));
        }
        return wrappers;
    }

    @Nullable
    public Provider getControlPoint() {
        if (ObjectUtils.isNull(upnpService)) {
            return null;
        }
        // Each call refreshes the shared ControlPointHolder with the current control point before
        // returning that holder.
        ControlPointHolder.getInstance().setControlPoint(upnpService.getControlPoint());
        return ControlPointHolder.getInstance();
    }

    /**
     * Not null-checked, so calling this before setUpnpService throws NullPointerException.
     */
    public Registry getRegistry() {
        return upnpService.getRegistry();
    }

    public Wrapper getSelectedDevice() {
        if (ObjectUtils.isNull(deviceSelector)) {
            return null;
        }
        return deviceSelector.getSelectedDevice();
    }

    /**
     * Not null-checked, so setDeviceSelector must be called first.
     */
    public void setSelectedDevice(Wrapper device) {
        deviceSelector.setSelectedDevice(device);
    }

    public void play(Context context) {
        if (ObjectUtils.isNull(deviceSelector)) {
            return;
        }
        deviceSelector.play(context);
    }

    public void stop(Context context) {
        if (ObjectUtils.isNull(deviceSelector)) {
            return;
        }
        deviceSelector.stop(context);
    }

    public void setUpnpService(ClingUpnpService upnpService) {
        this.upnpService = upnpService;
    }

    public void setDeviceSelector(DeviceSelector deviceSelector) {
        this.deviceSelector = deviceSelector;
    }

}
