/*
 * Bundles a channel string, a version string, an int and a long into one object whose fields Gson
 * writes and reads under short JSON keys. The constructor sets all four at once, and the setters
 * replace them one at a time.
 */
package com.base.movie.net.bean;

import com.google.gson.annotations.SerializedName;

public class StartInfo {
    /**
     * Only these short keys appear in the JSON, so the keys, not the Java names, must stay in step
     * with whatever reads or writes this data.
     */
    @SerializedName("ri")
    private String channel;
    @SerializedName("vs")
    private String version;
    @SerializedName("qt")
    private int lastTime;
    @SerializedName("tm")
    private long lastStartTime;

    /**
     * There is no no-argument constructor, so any code that creates an instance must supply all
     * four values.
     */
    public StartInfo(String channel, String version, int lastTime, long lastStartTime) {
        this.channel = channel;
        this.version = version;
        this.lastTime = lastTime;
        this.lastStartTime = lastStartTime;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getLastTime() {
        return lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    public long getLastStartTime() {
        return lastStartTime;
    }

    public void setLastStartTime(long lastStartTime) {
        this.lastStartTime = lastStartTime;
    }
}
