package com.base.movie.net.bean.depot;

/**
 * One depot shortcut of a channel card (key "depot_key"): a title and the filter keys it opens the
 * film depot with.
 */
public class DpKey {
    private String title;
    private DKey key;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DKey getKey() {
        return key;
    }

    public void setKey(DKey key) {
        this.key = key;
    }
}
