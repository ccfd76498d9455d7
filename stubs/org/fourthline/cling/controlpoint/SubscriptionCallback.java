/*
 * Stand-in for cling (org.fourthline.cling), the UPnP library, which no registry here serves. The TV
 * is a device that is not here: a subscription to a service of a renderer reports the service's
 * state values when it starts and after each action that changes them. No network.
 * ControlPoint.execute starts the subscription (established, then one event with the current
 * values); end() stops it (ended). A missing service is a failure.
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;

public abstract class SubscriptionCallback {
    protected final Service service;
    private ControlPointImpl controlPoint;
    private GENASubscription subscription;

    protected SubscriptionCallback(Service service) {
        this.service = service;
    }

    public Service getService() {
        return service;
    }

    void start(ControlPointImpl controlPoint) {
        if (service == null) {
            failed(null, null, null, "The device has no such service");
            return;
        }
        this.controlPoint = controlPoint;
        subscription = new GENASubscription(service);
        established(subscription);
        eventReceived(subscription);
    }

    void serviceChanged(Service changed) {
        if (subscription != null && changed == service) {
            eventReceived(subscription);
        }
    }

    public synchronized void end() {
        if (controlPoint != null && subscription != null) {
            controlPoint.removeSubscription(this);
            GENASubscription ended = subscription;
            subscription = null;
            ended(ended, null, null);
        }
    }

    protected abstract void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception, String defaultMsg);

    protected abstract void established(GENASubscription subscription);

    protected abstract void ended(GENASubscription subscription, CancelReason reason, UpnpResponse responseStatus);

    protected abstract void eventReceived(GENASubscription subscription);

    protected abstract void eventsMissed(GENASubscription subscription, int numberOfMissedEvents);
}
