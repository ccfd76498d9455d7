package com.base.movie.net.bean;

import java.util.List;

/**
 * The answer of a watch-list request: the user's entries.
 */
public class CollectListResult {
    private List<CollectInfo> data;

    public List<CollectInfo> getData() {
        return data;
    }

    public void setData(List<CollectInfo> data) {
        this.data = data;
    }

}
