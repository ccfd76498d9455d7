/*
 * Holds a video detail response: a status, the current video, its episode list, three further
 * video lists and a list of recommended apps, each bound by Gson to the JSON key in its
 * annotation. It also implements Java Serializable, so whole instances can go through object
 * streams. The accessors only read or replace field references.
 */
package com.base.movie.net.bean;

import com.base.movie.db.bean.VideoInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and any member change
 * makes previously serialized copies fail to load.
 */
public class VideoDesResult  implements Serializable {

    /**
     * This field has no annotation, so Gson uses the field name status as its key.
     */
    private int status;

    @SerializedName("current_video")
    private VideoInfo currentVideo;

    /**
     * Java serialization succeeds only if EpisodeInfo, VideoInfo and RecommendAppsInfo are
     * Serializable whenever these fields hold instances of them.
     */
    @SerializedName("current_juji_info")
    private List<EpisodeInfo>  episodeInfos;

    @SerializedName("recommend_videos")
    private List<VideoInfo> recommendVideos;

    @SerializedName("sync_videos")
    private List<VideoInfo> syncVideos;

    @SerializedName("public_videos")
    private List<VideoInfo> publicVideos;

    @SerializedName("recommend_ad_apps")
    private List<RecommendAppsInfo> recommendApps;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public VideoInfo getCurrentVideo() {
        return currentVideo;
    }

    public void setCurrentVideo(VideoInfo currentVideo) {
        this.currentVideo = currentVideo;
    }

    public List<EpisodeInfo>  getEpisodeInfos() {
        return episodeInfos;
    }

    public void setEpisodeInfos(List<EpisodeInfo>  episodeInfos) {
        this.episodeInfos = episodeInfos;
    }

    public List<VideoInfo> getRecommendVideos() {
        return recommendVideos;
    }

    public void setRecommendVideos(List<VideoInfo> recommendVideos) {
        this.recommendVideos = recommendVideos;
    }

    public List<VideoInfo> getSyncVideos() {
        return syncVideos;
    }

    public void setSyncVideos(List<VideoInfo> syncVideos) {
        this.syncVideos = syncVideos;
    }

    public List<VideoInfo> getPublicVideos() {
        return publicVideos;
    }

    public void setPublicVideos(List<VideoInfo> publicVideos) {
        this.publicVideos = publicVideos;
    }

    public List<RecommendAppsInfo> getRecommendApps() {
        return recommendApps;
    }

    public void setRecommendApps(List<RecommendAppsInfo> recommendApps) {
        this.recommendApps = recommendApps;
    }
}
