package com.base.movie.net.bean.search;

import java.util.List;

/**
 * The answer of a search-suggestion request: code 1 with the suggested keys.
 */
public class SKeys {
    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

}
