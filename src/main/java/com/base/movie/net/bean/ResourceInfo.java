package com.base.movie.net.bean;

/**
 * The picture of an ad: its id and image url.
 */
public class ResourceInfo {
    private int id;
    private String thumb;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

}
