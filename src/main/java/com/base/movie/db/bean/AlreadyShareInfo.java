package com.base.movie.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A video the user has shared.
 */
@Entity
public class AlreadyShareInfo {
    @Id(autoincrement = true)
    private Long id;
    private String videoId;

    public AlreadyShareInfo(Long id, String videoId) {
        this.id = id;
        this.videoId = videoId;
    }

    public AlreadyShareInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

}
