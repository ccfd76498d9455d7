/*
 * Extends Cling's Android UPnP service so that bound clients receive a ServiceBinder. Through it a
 * client reaches this service object, and from there the Cling registry and control point of the
 * running UPnP stack.
 */
package com.base.movie.projection.service;

import android.content.Intent;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.registry.Registry;

public class ClingUpnpService extends AndroidUpnpServiceImpl {

    private LocalDevice localDevice = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so it replaces the base class's binder. onBind returns it,
        // which lets clients cast it to ServiceBinder and call getService.
        binder = new ServiceBinder();
    }

    /**
     * 【Registry】
     * 注册表
     */
    public Registry getRegistry() {
        // upnpService is created by the base onCreate, so these getters are meant for use once the
        // service is running.
        return upnpService.getRegistry();
    }

    /**
     * 【ControlPoint】
     * 控制点
     */
    public ControlPoint getControlPoint() {
        return upnpService.getControlPoint();
    }

    public class ServiceBinder extends AndroidUpnpServiceImpl.Binder {
        public ServiceBinder() {
            super();
        }

        public ClingUpnpService getService() {
            return ClingUpnpService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

}
