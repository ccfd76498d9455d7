package com.base.movie.net.bean;

/**
 * The answer of a download-address request: status 0 with the address.
 */
public class DownResult {
    private int status;
    private String downUri;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDownUri() {
        return downUri;
    }

    public void setDownUri(String downUri) {
        this.downUri = downUri;
    }

}
