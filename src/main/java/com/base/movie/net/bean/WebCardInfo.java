package com.base.movie.net.bean;

import java.io.Serializable;

/**
 * One ranking tab: its id, title and the filters it offers.
 */
public class WebCardInfo implements Serializable {
    private int wcId;
    private String title;
    private int[] filterIds;
    private String[] filterKeys;

    public int getWcId() {
        return wcId;
    }

    public void setWcId(int wcId) {
        this.wcId = wcId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int[] getFilterIds() {
        return filterIds;
    }

    public void setFilterIds(int[] filterIds) {
        this.filterIds = filterIds;
    }

    public String[] getFilterKeys() {
        return filterKeys;
    }

    public void setFilterKeys(String[] filterKeys) {
        this.filterKeys = filterKeys;
    }

}
