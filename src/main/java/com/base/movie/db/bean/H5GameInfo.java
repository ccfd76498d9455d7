package com.base.movie.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * An H5 game the user opened; time is when it was opened.
 */
@Entity
public class H5GameInfo {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String picUri;
    private String downUri;
    private long time;

    public H5GameInfo(Long id, String name, String picUri, String downUri, long time) {
        this.id = id;
        this.name = name;
        this.picUri = picUri;
        this.downUri = downUri;
        this.time = time;
    }

    public H5GameInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUri() {
        return this.picUri;
    }

    public void setPicUri(String picUri) {
        this.picUri = picUri;
    }

    public String getDownUri() {
        return this.downUri;
    }

    public void setDownUri(String downUri) {
        this.downUri = downUri;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
