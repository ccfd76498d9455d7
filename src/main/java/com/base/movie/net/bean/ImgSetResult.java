/*
 * Holds one image-set response: a status code, the ImgSetInfo itself, and a list of related
 * ItemInfo entries.
 */
package com.base.movie.net.bean;

import java.util.List;

public class ImgSetResult {

    private int code;
    private ImgSetInfo data;
    /**
     * relation is null, not empty, until it is set.
     */
    private List<ItemInfo> relation;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ImgSetInfo getData() {
        return data;
    }

    public void setData(ImgSetInfo data) {
        this.data = data;
    }

    public List<ItemInfo> getRelation() {
        return relation;
    }

    public void setRelation(List<ItemInfo> relation) {
        this.relation = relation;
    }

}
