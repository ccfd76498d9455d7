/*
 * Resolves DLNA objects through the ClingManager singleton: a service on the selected device, and
 * the UPnP control point.
 */
package com.base.movie.view.activity;

import android.support.annotation.Nullable;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;

import com.base.movie.projection.entity.Provider;
import com.base.movie.projection.entity.Wrapper;

public class DlnaUtils {
    @Nullable
    public static Service findService2(ServiceType serviceType){
        Wrapper selectedDevice = ClingManager.getInstance().getSelectedDevice();
        if (ObjectUtils.isNull(selectedDevice)) {
            return null;
        }
        // provide() is cast to a cling Device, so the selected wrapper must wrap one. The result
        // is the service of the requested type on that device.
        return  ((Device)selectedDevice.provide()).findService(serviceType);
    }

    @Nullable
    public static ControlPoint getControlPoint(){
        Provider provider = ClingManager.getInstance().getControlPoint();
        if (ObjectUtils.isNull(provider)) {
            return null;
        }
        // The holder's provided object is cast to ControlPoint. Null comes back while ClingManager
        // has no UPnP service.
        return (ControlPoint)provider.provide();
    }
}
