package com.base.movie.net.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * A website entry of the home data.
 */
@Entity
public class WebsiteInfo implements Serializable {
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String url;

    public WebsiteInfo(Long id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public WebsiteInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
