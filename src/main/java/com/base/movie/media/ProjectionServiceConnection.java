/*
 * Links the bound UPnP projection service to the ClingManager singleton. On connect the service
 * goes to the manager together with a new ProjectionListener as device selector, the video view's
 * upnpListener is added to the registry and a device search begins. On disconnect the manager's
 * service reference is cleared.
 */
package com.base.movie.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.base.movie.projection.service.ClingUpnpService;
import com.base.movie.view.activity.ClingManager;
import com.base.movie.view.activity.ProjectionListener;

/**
     * 投屏服务连接回调
     */
    class ProjectionServiceConnection implements ServiceConnection {
        ProjectionServiceConnection(QyVideoView videoView) {
            this.videoView = videoView;
        }

        final QyVideoView videoView;

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // The cast requires the bound service to return a ClingUpnpService.ServiceBinder.
            ClingUpnpService.ServiceBinder binder = (ClingUpnpService.ServiceBinder) service;
            ClingUpnpService upnpService = binder.getService();
            ClingManager cm = ClingManager.getInstance();
            cm.setUpnpService(upnpService);
            cm.setDeviceSelector(new ProjectionListener());
            cm.getRegistry().addListener(videoView.upnpListener);
            // 搜索设备
            cm.search2();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ClingManager.getInstance().setUpnpService(null);
        }
    }
