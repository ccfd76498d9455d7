package com.base.movie.view.activity;

import android.text.TextUtils;

import com.base.movie.projection.entity.ActionResponse;
import com.base.movie.projection.entity.Tagged;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Pause;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.avtransport.callback.Stop;

/**
 * Sends AVTransport actions to the selected renderer and reports each result to an ActionCallback.
 * The state (1 playing, 2 paused, 3 stopped) is what the activity last learnt from the renderer.
 */
public class ProjectionPresenter {
    private int state = 3;

    /**
     * Sets the url on the renderer, then plays it.
     */
    public void play(String url, String title, ActionCallback callback) {
        Service service = avTransport(callback);
        if (service == null) return;
        String metadata = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"1\" parentID=\"0\" restricted=\"1\"><dc:title>" + TextUtils.htmlEncode(title) + "</dc:title>"
                + "<upnp:class>object.item.videoItem</upnp:class><res protocolInfo=\"http-get:*:video/*:*\">"
                + TextUtils.htmlEncode(url) + "</res></item></DIDL-Lite>";
        DlnaUtils.getControlPoint().execute(new SetTransportUriCallback(this, service, url, metadata, new ActionCallback() {
            @Override
            public void onFailure(Tagged tagged) {
                callback.onFailure(tagged);
            }

            @Override
            public void onSuccess(Tagged tagged) {
                startPlayback(callback);
            }
        }));
    }

    public void startPlayback(ActionCallback callback) {
        Service service = avTransport(callback);
        if (service == null) return;
        DlnaUtils.getControlPoint().execute(new Play(service) {
            @Override
            public void success(ActionInvocation invocation) {
                callback.onSuccess(new ActionResponse(invocation));
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                callback.onFailure(new ActionResponse(invocation, operation, defaultMsg));
            }
        });
    }

    public void pause(ActionCallback callback) {
        Service service = avTransport(callback);
        if (service == null) return;
        DlnaUtils.getControlPoint().execute(new Pause(service) {
            @Override
            public void success(ActionInvocation invocation) {
                callback.onSuccess(new ActionResponse(invocation));
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                callback.onFailure(new ActionResponse(invocation, operation, defaultMsg));
            }
        });
    }

    public void stop(ActionCallback callback) {
        Service service = avTransport(callback);
        if (service == null) return;
        DlnaUtils.getControlPoint().execute(new Stop(service) {
            @Override
            public void success(ActionInvocation invocation) {
                callback.onSuccess(new ActionResponse(invocation));
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                callback.onFailure(new ActionResponse(invocation, operation, defaultMsg));
            }
        });
    }

    /**
     * The selected renderer's AVTransport service; null, and the callback told, without one.
     */
    private Service avTransport(ActionCallback callback) {
        Service service = DlnaUtils.findService2(ClingManager.avTransportService);
        if (ObjectUtils.isNull(service) || ObjectUtils.isNull(DlnaUtils.getControlPoint())) {
            callback.onFailure(null);
            return null;
        }
        return service;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
