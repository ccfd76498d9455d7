/*
 * Holds one response with a status code, two lists of SjVideo entries and a single topic entry,
 * each with a plain getter and setter.
 */
package com.base.movie.net.bean.subject;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SjDetail {
    private int status;
    /**
     * Gson reads this field from the JSON key spelled "suject", not from "subject".
     */
    @SerializedName("suject")
    private List<SjVideo> subject;
    private List<SjVideo> list;
    private SjVideo topic;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SjVideo> getSubject() {
        return subject;
    }

    public void setSubject(List<SjVideo> subject) {
        this.subject = subject;
    }

    public List<SjVideo> getList() {
        return list;
    }

    public void setList(List<SjVideo> list) {
        this.list = list;
    }

    public SjVideo getTopic() {
        return topic;
    }

    public void setTopic(SjVideo topic) {
        this.topic = topic;
    }
}
