/*
 * Ties the projection screen to the bound service's lifecycle: on connect it installs the service,
 * a new ProjectionListener selector and the activity's deviceRegistry into the ClingManager
 * singleton, then searches; on disconnect it detaches the service.
 */
package com.base.movie.view.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.base.movie.projection.service.ClingUpnpService;

/**
 * Hands the bound UPnP service to the shared ClingManager and starts device discovery.
 */
class ProjectionServiceConnection
        implements ServiceConnection {

    final ProjectionActivity activity;

    ProjectionServiceConnection(ProjectionActivity projectionactivity)
    {
        activity = projectionactivity;
    }

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder)
    {
        // The cast requires the bound service to return a ClingUpnpService.ServiceBinder; any
        // other binder throws ClassCastException here.
        ClingUpnpService service = ((ClingUpnpService.ServiceBinder)ibinder).getService();
        ClingManager manager = ClingManager.getInstance();
        manager.setUpnpService(service);
        manager.setDeviceSelector(new ProjectionListener());
        // The listener is added before search2, so it is already registered when the search
        // begins.
        manager.getRegistry().addListener(activity.deviceRegistry);
        manager.search2();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname)
    {
        // Only the service is cleared; the selector and registry listener installed on connect are
        // left as they are.
        ClingManager.getInstance().setUpnpService(null);
    }

}
