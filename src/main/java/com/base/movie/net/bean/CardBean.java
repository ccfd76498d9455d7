/*
 * Holds an int status, a long last_ts and two lists, subject items and BoxInfo boxes, with plain
 * accessors; toString prints all four.
 */
package com.base.movie.net.bean;

import com.base.movie.db.bean.BoxInfo;

import java.util.List;

public class CardBean {
    private int status;
    private long last_ts;
    /**
     * The setters store the lists by reference and the getters return them as they are; each list
     * is null until set.
     */
    private List<ToolBean> subject;
    private List<BoxInfo> boxes;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLast_ts() {
        return last_ts;
    }

    public void setLast_ts(long last_ts) {
        this.last_ts = last_ts;
    }

    public List<ToolBean> getSubject() {
        return subject;
    }

    public void setSubject(List<ToolBean> subject) {
        this.subject = subject;
    }

    public List<BoxInfo> getBoxes() {
        return boxes;
    }

    public void setBoxes(List<BoxInfo> boxes) {
        this.boxes = boxes;
    }

    @Override
    public String toString() {
        return "CardBean{" +
                "status=" + status +
                ", last_ts=" + last_ts +
                ", subject=" + subject +
                ", boxes=" + boxes +
                '}';
    }
}
