package com.base.movie.net.bean.search;

import java.util.List;

/**
 * The answer of a search: code 1 with the videos; key is the hint for the search box.
 */
public class SResult {
    private int code;
    private String cypher;
    private String key;
    private List<SVideo> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCypher() {
        return cypher;
    }

    public void setCypher(String cypher) {
        this.cypher = cypher;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<SVideo> getData() {
        return data;
    }

    public void setData(List<SVideo> data) {
        this.data = data;
    }

}
