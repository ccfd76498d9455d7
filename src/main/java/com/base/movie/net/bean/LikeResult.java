/*
 * A Gson response made of a code and a list of SjVideo items, matched to the JSON keys code and
 * videos by field name.
 */
package com.base.movie.net.bean;

import com.base.movie.net.bean.subject.SjVideo;

import java.util.List;

public class LikeResult {
    private int code;
    private List<SjVideo> videos;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<SjVideo> getVideos() {
        return videos;
    }

    public void setVideos(List<SjVideo> videos) {
        this.videos = videos;
    }
}
