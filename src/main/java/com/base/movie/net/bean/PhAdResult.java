/*
 * An ad response read by Gson: code, appid and a DataInfo wrapping the list of AdInfo entries,
 * with toString printing the nesting for logs.
 */
package com.base.movie.net.bean;

import java.util.List;

public class PhAdResult {

    private int code;
    private int appid;
    private DataInfo data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public DataInfo getData() {
        return data;
    }

    public void setData(DataInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PhAdResult{" +
                "code=" + code +
                ", appid=" + appid +
                ", data=" + data +
                '}';
    }

    /**
     * An inner class, not static: each DataInfo is tied to an enclosing PhAdResult, and code
     * outside must create it as outer.new DataInfo().
     */
    public class DataInfo{
        private List<AdInfo> ads;

        public List<AdInfo> getAds() {
            return ads;
        }

        public void setAds(List<AdInfo> ads) {
            this.ads = ads;
        }

        @Override
        public String toString() {
            return "DataInfo{" +
                    "ads=" + ads +
                    '}';
        }
    }
}
