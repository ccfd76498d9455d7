package com.base.movie.net.bean;

import com.base.movie.db.bean.VideoInfo;

import java.util.List;

/**
 * The videos of one ranking page: status 0 with the videos.
 */
public class RankVideosResult {
    private int status;
    private List<VideoInfo> videos;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }

}
