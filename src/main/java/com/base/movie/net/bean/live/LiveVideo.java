package com.base.movie.net.bean.live;

/**
 * The answer of a live play request: code 1 with the stream address.
 */
public class LiveVideo {
    private int code;
    private String playurl;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

}
