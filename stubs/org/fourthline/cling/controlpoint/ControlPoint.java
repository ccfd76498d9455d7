/*
 * Stand-in for cling (org.fourthline.cling), the UPnP library, which no registry here serves. The TV
 * is a device that is not here: the registry holds the renderers that the run or a test adds
 * (Registry.addDevice), a search reports them to the registry listeners, and AVTransport /
 * RenderingControl actions on a renderer succeed and change its state (URI, transport state,
 * volume), which the Get* actions read back. No network.
 */
package org.fourthline.cling.controlpoint;

public interface ControlPoint {
    /**
     * Reports the renderers in the registry to the registry listeners.
     */
    void search();

    void execute(ActionCallback callback);

    void execute(SubscriptionCallback callback);
}
