package com.base.movie.net.bean;

/**
 * The answer of the activity-url request: the url the video screen's activity icon opens.
 */
public class TaoBaoActivityResult {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
