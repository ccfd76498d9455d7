/*
 * Holds one home-page response: a status code, a message, a subject, two ItemInfo lists and a list
 * of WebsiteInfo. It only stores and returns these values, with no checks, so any of them may be
 * null when the response omits it.
 */
package com.base.movie.net.bean;

import java.util.List;

public class HomeInfo {
    private int code;
    private String msg;
    private VSubjectInfo subject;
    /**
     * data and position_data are separate lists of the same ItemInfo type, set and read through
     * their own accessors.
     */
    private List<ItemInfo> data, position_data;
    private List<WebsiteInfo> website;

    public List<ItemInfo> getPosition_data() {
        return position_data;
    }

    public void setPosition_data(List<ItemInfo> position_data) {
        this.position_data = position_data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public VSubjectInfo getSubject() {
        return subject;
    }

    public void setSubject(VSubjectInfo subject) {
        this.subject = subject;
    }

    public List<ItemInfo> getData() {
        return data;
    }

    public void setData(List<ItemInfo> data) {
        this.data = data;
    }

    public List<WebsiteInfo> getWebsite() {
        return website;
    }

    public void setWebsite(List<WebsiteInfo> website) {
        this.website = website;
    }

    /**
     * Builds a debug string from the fields listed here; a null list or subject prints as null,
     * and each list prints through its elements' own toString.
     */
    @Override
    public String toString() {
        return "HomeInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", subject=" + subject +
                ", data=" + data +
                ", website=" + website +
                '}';
    }
}
