package com.base.movie.net.bean;

/**
 * The hot channels of the start config (key "hao_channel"): comma-joined channel ids and names.
 */
public class HotChannelInfo {
    private String channelId;
    private String channelName;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
