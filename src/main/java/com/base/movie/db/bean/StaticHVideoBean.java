package com.base.movie.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A play record kept for the play statistics: how far each video was watched.
 */
@Entity
public class StaticHVideoBean {
    @Id(autoincrement = true)
    private Long id;
    private String video_id;
    private String tittle;
    private long p_index;
    private long total;
    private long time;

    public StaticHVideoBean(Long id, String video_id, String tittle, long p_index, long total, long time) {
        this.id = id;
        this.video_id = video_id;
        this.tittle = tittle;
        this.p_index = p_index;
        this.total = total;
        this.time = time;
    }

    public StaticHVideoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideo_id() {
        return this.video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getTittle() {
        return this.tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public long getP_index() {
        return this.p_index;
    }

    public void setP_index(long p_index) {
        this.p_index = p_index;
    }

    public long getTotal() {
        return this.total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
