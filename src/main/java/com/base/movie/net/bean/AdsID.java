/*
 * A plain holder for two ad identifier strings, read and written through getters and setters; both
 * stay null until set.
 */
package com.base.movie.net.bean;

public class AdsID {
    private String gdt_id;
    private String baidu_id;

    public String getGdt_id() {
        return gdt_id;
    }

    public void setGdt_id(String gdt_id) {
        this.gdt_id = gdt_id;
    }

    public String getBaidu_id() {
        return baidu_id;
    }

    public void setBaidu_id(String baidu_id) {
        this.baidu_id = baidu_id;
    }
}
