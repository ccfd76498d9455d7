package com.base.movie.net.bean.subject;

import java.util.List;

/**
 * One page of a video list: status 0 with the videos and the page number.
 */
public class SjList {
    private int status;
    private int current_page;
    private List<SjVideo> subjects;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public List<SjVideo> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SjVideo> subjects) {
        this.subjects = subjects;
    }

}
