/*
 * Holds one ad configuration entry read by Gson. @SerializedName maps JSON keys such as gdt_id,
 * show_time and ad_cycle_time onto camel-case fields, while pid, from, type and location use their
 * own names. Each field has a plain getter and setter, and when a key is absent its int stays 0
 * and its string stays null.
 */
package com.base.movie.net.bean;

import com.google.gson.annotations.SerializedName;

public class AdsInfo {
    private int pid;
    /**
     * Parsing follows the annotation, not the field name: renaming a field keeps the key, but
     * editing an annotation changes which JSON value fills it.
     */
    @SerializedName("gdt_id")
    private String gdtID;
    @SerializedName("bd_id")
    private String baiduID;
    /**
     * The key adb_id fills adomobID.
     */
    @SerializedName("adb_id")
    private String adomobID;
    @SerializedName("show_time")
    private int showTime;
    private int from;
    private int type;
    private int location;
    /**
     * type_style is read into style, which is a separate value from type, filled by the plain type
     * key.
     */
    @SerializedName("type_style")
    private int style;
    /**
     * sll_id fills id360.
     */
    @SerializedName("sll_id")
    private String id360;
    @SerializedName("ad_cycle_time")
    private int cycleTime;
    @SerializedName("ad_count")
    private int adCount;
    @SerializedName("jump_ad_time")
    private int jumpAdTime;

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public String getGdtID() {
        return gdtID;
    }

    public void setGdtID(String gdtID) {
        this.gdtID = gdtID;
    }

    public String getBaiduID() {
        return baiduID;
    }

    public void setBaiduID(String baiduID) {
        this.baiduID = baiduID;
    }

    public String getAdomobID() {
        return adomobID;
    }

    public void setAdomobID(String adomobID) {
        this.adomobID = adomobID;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getId360() {
        return id360;
    }

    public void setId360(String id360) {
        this.id360 = id360;
    }

    public int getCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(int cycleTime) {
        this.cycleTime = cycleTime;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public int getJumpAdTime() {
        return jumpAdTime;
    }

    public void setJumpAdTime(int jumpAdTime) {
        this.jumpAdTime = jumpAdTime;
    }

    /**
     * Leaves out id360, cycleTime, adCount and jumpAdTime, so those values never show in this
     * text.
     */
    @Override
    public String toString() {
        return "AdsInfo{" +
                "pid=" + pid +
                ", gdtID='" + gdtID + '\'' +
                ", baiduID='" + baiduID + '\'' +
                ", adomobID='" + adomobID + '\'' +
                ", showTime=" + showTime +
                ", from=" + from +
                ", type=" + type +
                ", location=" + location +
                ", style=" + style +
                '}';
    }
}
