package com.base.movie.net.bean;

/**
 * Where the device is, as the location look-up tells it.
 */
public class NetCityInfo {
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

}
