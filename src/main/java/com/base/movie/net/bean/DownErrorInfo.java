/*
 * Bundles ten values about one video download: channel, version, two int states, ids, name, index,
 * type and time. The constructor sets them all in one call, and the setters allow changes
 * afterwards. Gson maps every field to a short key given by its annotation.
 */
package com.base.movie.net.bean;

import com.google.gson.annotations.SerializedName;

public class DownErrorInfo {
    /**
     * JSON names come only from these annotations, so a field can be renamed freely, but changing
     * an annotation value changes the keys written and read.
     */
    @SerializedName("ri")
    private String channel;
    @SerializedName("vs")
    private String version;
    /**
     * downState and isM3ud are plain ints that stay 0 when Gson reads JSON lacking op or m3u8; the
     * class gives no meaning to any particular value.
     */
    @SerializedName("op")
    private int downState;
    @SerializedName("m3u8")
    private int isM3ud;
    @SerializedName("vid")
    private String videoId;
    @SerializedName("qkid")
    private String tableId;
    @SerializedName("vname")
    private String videoName;
    @SerializedName("index")
    private String videoIndex;
    @SerializedName("type")
    private String videoType;
    /**
     * time is kept as a String, so its format is whatever the caller passes in.
     */
    @SerializedName("tm")
    private String time;

    /**
     * Arguments follow field declaration order, with the two ints coming third and fourth. Because
     * eight parameters are Strings, swapping two adjacent String arguments still compiles and
     * silently stores values under the wrong keys.
     */
    public DownErrorInfo(String channel, String version,int downState,int isM3ud, String videoId,
                         String tableId, String videoName, String videoIndex, String videoType,String time) {
        this.channel = channel;
        this.version = version;
        this.downState = downState;
        this.isM3ud = isM3ud;
        this.videoId = videoId;
        this.tableId = tableId;
        this.videoName = videoName;
        this.videoIndex = videoIndex;
        this.videoType = videoType;
        this.time = time;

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

    public int getDownState() {
        return downState;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }

    public int getIsM3ud() {
        return isM3ud;
    }

    public void setIsM3ud(int isM3ud) {
        this.isM3ud = isM3ud;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoIndex() {
        return videoIndex;
    }

    public void setVideoIndex(String videoIndex) {
        this.videoIndex = videoIndex;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
