/*
 * Settings for an ad shown around playback, read by Gson with every field as a String under its
 * own name; getFromInt is the one conversion and turns from into an int.
 */
package com.base.movie.net.bean;

public class PlayingAdsInfo {

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    private String pid;
    private String first_show;
    private String ad_type;
    private String ad_duration;
    private String show_num;
    private String from;

    public String getFirst_show() {
        return first_show;
    }

    public void setFirst_show(String first_show) {
        this.first_show = first_show;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_duration() {
        return ad_duration;
    }

    public void setAd_duration(String ad_duration) {
        this.ad_duration = ad_duration;
    }

    public String getShow_num() {
        return show_num;
    }

    public void setShow_num(String show_num) {
        this.show_num = show_num;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Null gives 0; otherwise Integer.parseInt applies, so "3" gives 3 and a non-numeric value
     * such as "3a" throws NumberFormatException.
     */
    public int getFromInt() {
        if (from == null) return 0;
        return Integer.parseInt(from);
    }

}
