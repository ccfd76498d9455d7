/*
 * Sets the media URI on a renderer's AV transport service and reports the outcome, wrapped in an
 * ActionResponse, to an optional listener.
 */
package com.base.movie.view.activity;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;

import com.base.movie.projection.entity.ActionResponse;

class SetTransportUriCallback extends SetAVTransportURI {
    final ActionCallback listener;
    final ProjectionPresenter owner;

    SetTransportUriCallback(ProjectionPresenter projectionPresenter, Service service, String str, String str2, ActionCallback actionCallback) {
        // str and str2 go to SetAVTransportURI as the URI and its metadata.
        super(service, str, str2);
        this.owner = projectionPresenter;
        this.listener = actionCallback;
    }

    @Override
    public void success(ActionInvocation actionInvocation) {
        // The base class handles success first, and only then is the listener notified.
        super.success(actionInvocation);
        if (ObjectUtils.isNotNull(this.listener)) {
            this.listener.onSuccess(new ActionResponse(actionInvocation));
        }
    }

    @Override
    public void failure(ActionInvocation actionInvocation, UpnpResponse upnpResponse, String str) {
        // A null listener means the failure is dropped without notice.
        if (ObjectUtils.isNotNull(this.listener)) {
            this.listener.onFailure(new ActionResponse(actionInvocation, upnpResponse, str));
        }
    }
}
