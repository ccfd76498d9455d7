/*
 * Holds one isWifi flag, which is false after construction until setWifi changes it.
 */
package com.base.movie.net.bean.event;

/*
    网络状态切换
 */

public class NetworkEvent {
    private boolean isWifi;
    public NetworkEvent() {
    }
    public boolean isWifi() {
        return isWifi;
    }
    public void setWifi(boolean wifi) {
        isWifi = wifi;
    }
}
