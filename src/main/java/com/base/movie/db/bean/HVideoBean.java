package com.base.movie.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A watch-history entry, one per video. url is "id&index"; day (day of year) and year come from time.
 */
@Entity
public class HVideoBean {
    @Id(autoincrement = true)
    private Long id;
    private String video_id;
    private String tittle;
    private String pic;
    private String url;
    private String index;
    private long p_index;
    private long total;
    private String type;
    private long time;
    private int day;
    private int year;
    @Transient
    private boolean select;

    public HVideoBean(Long id, String video_id, String tittle, String pic, String url, String index, long p_index, long total, String type, long time, int day, int year) {
        this.id = id;
        this.video_id = video_id;
        this.tittle = tittle;
        this.pic = pic;
        this.url = url;
        this.index = index;
        this.p_index = p_index;
        this.total = total;
        this.type = type;
        this.time = time;
        this.day = day;
        this.year = year;
    }

    public HVideoBean() {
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

    public String getPic() {
        return this.pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIndex() {
        return this.index;
    }

    public void setIndex(String index) {
        this.index = index;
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

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDay() {
        return this.day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getYear() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
