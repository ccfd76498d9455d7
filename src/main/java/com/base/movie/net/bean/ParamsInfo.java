/*
 * Server addresses read by Gson: host by its field name and liveHost from the key live_host, each
 * with a plain getter and setter.
 */
package com.base.movie.net.bean;

import com.google.gson.annotations.SerializedName;

public class ParamsInfo {

    private String host;  // 电影源服务器地址
    @SerializedName("live_host")
    private String liveHost;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getLiveHost() {
        return liveHost;
    }

    public void setLiveHost(String liveHost) {
        this.liveHost = liveHost;
    }


}
