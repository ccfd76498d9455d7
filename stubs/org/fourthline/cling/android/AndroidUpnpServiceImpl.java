/*
 * Stand-in for cling (org.fourthline.cling), the UPnP library, which no registry here serves. The TV
 * is a device that is not here: the registry holds the renderers that the run or a test adds
 * (Registry.addDevice), a search reports them to the registry listeners, and AVTransport /
 * RenderingControl actions on a renderer succeed and change its state (URI, transport state,
 * volume), which the Get* actions read back. No network.
 * The Android service that owns the UPnP stack: created in onCreate, shut down in onDestroy.
 */
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.fourthline.cling.UpnpService;
import org.fourthline.cling.UpnpServiceImpl;

public class AndroidUpnpServiceImpl extends Service {
    protected UpnpService upnpService;
    protected Binder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
        upnpService = new UpnpServiceImpl();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        upnpService.shutdown();
        super.onDestroy();
    }

    public class Binder extends android.os.Binder {
    }
}
