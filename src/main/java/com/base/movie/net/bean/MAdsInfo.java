/*
 * An ad placement response with int arrays from carousel_location and item_location, and AdsInfo
 * lists from carousel and item; the two lists have getters but no setters, so they are filled by
 * Gson through the field annotations.
 */
package com.base.movie.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MAdsInfo {


    @SerializedName("carousel_location")
    private int[] c_location;
    @SerializedName("item_location")
    private int[] i_location;

    public int[] getC_location() {
        return c_location;
    }

    public void setC_location(int[] c_location) {
        this.c_location = c_location;
    }

    public int[] getI_location() {
        return i_location;
    }

    public void setI_location(int[] i_location) {
        this.i_location = i_location;
    }

    @SerializedName("carousel")
    private List<AdsInfo> c_ads;

    public List<AdsInfo> getC_ads() {
        return c_ads;
    }

    public List<AdsInfo> getI_ads() {
        return i_ads;
    }

    @SerializedName("item")
    private List<AdsInfo> i_ads;

}
