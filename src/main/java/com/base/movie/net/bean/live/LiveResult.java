/*
 * Holds a response with a numeric code and a list of titled groups, each group carrying its own
 * list of LiveBean entries read through getters.
 */
package com.base.movie.net.bean.live;

import java.util.List;

public class LiveResult {
    private int code;
    private List<LiveItem> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<LiveItem> getData() {
        return data;
    }

    /**
     * Declared as a non-static inner class, so every LiveItem instance belongs to an enclosing
     * LiveResult.
     */
    public class LiveItem {
        private List<LiveBean> data;
        private String title;

        public List<LiveBean> getData() {
            return data;
        }

        public String getTitle() {
            return title;
        }
    }
}
