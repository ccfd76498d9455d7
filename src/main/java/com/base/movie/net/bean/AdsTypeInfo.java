package com.base.movie.net.bean;

/**
 * The answer of an ad-control request: code 1 with the ad settings in data.
 */
public class AdsTypeInfo {
    private int code;
    private AdsInfo data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public AdsInfo getData() {
        return data;
    }

    public void setData(AdsInfo data) {
        this.data = data;
    }

}
