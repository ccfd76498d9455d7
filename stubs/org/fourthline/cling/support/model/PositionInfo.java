/*
 * Stand-in for cling (org.fourthline.cling), the UPnP library, which no registry here serves. The TV
 * is a device that is not here: AVTransport / RenderingControl actions on a renderer succeed and
 * change its state (URI, transport state, volume), which the Get* actions read back. No network.
 */
package org.fourthline.cling.support.model;

public class PositionInfo {
    private final String trackURI;
    private final String relTime;

    public PositionInfo(String trackURI, String relTime) {
        this.trackURI = trackURI;
        this.relTime = relTime;
    }

    public String getTrackURI() {
        return trackURI;
    }

    public String getRelTime() {
        return relTime;
    }
}
