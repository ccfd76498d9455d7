/*
 * Describes one serializable entry that can be either a video item or an ad item. The video fields
 * carry titles, image links, score, quality, director, actor and genres. The ads fields carry
 * plan, image, link, source and zone values. The whole object can be passed through Java
 * serialization, for example inside an Android Intent or Bundle. Fields are filled either by Gson
 * from JSON or through the setters, and most of them have a matching getter.
 */
package com.base.movie.net.bean.subject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SjVideo implements Serializable {
    private int id;
    private String title;
    private String sub_title;
    private String img_url;
    private int s_type;
    private int index;
    private int pid;
    private String quality;
    private String score;
    private String web_url;
    private String director;
    private String actor;
    /**
     * Gson fills genres from the JSON key "type". This has nothing to do with s_type, which
     * getType and setType read and write.
     */
    @SerializedName("type")
    private String genres;
    private String v_img_url;
    private String h_img_url;
    private int showtime;

    private int adsPlanId;
    private String adsGp;
    /**
     * Typed as CharSequence, but setAdsImgUrl accepts only a String, so any value set through it
     * is a String and serializes with the object.
     */
    private CharSequence adsImgUrl;
    private int adsImgId;
    private String adsUrl;
    private int adsFrom;
    private int zoneId;

    private String adDownloadUrl;
    @Expose
    private String baiduId;

    public String getBaiduId() {
        return baiduId;
    }

    public void setBaiduId(String baiduId) {
        this.baiduId = baiduId;
    }

    public String getGdtId() {
        return gdtId;
    }

    public void setGdtId(String gdtId) {
        this.gdtId = gdtId;
    }

    @Expose
    private String gdtId;

    /**
     * Builds an entry with only s_type set, for example new SjVideo(3). Every other field keeps
     * its default of null or zero.
     */
    public SjVideo(int s_type) {
        this.s_type = s_type;
    }

    /**
     * No-argument constructor, which a reflective parser such as Gson uses when it creates
     * instances.
     */
    public SjVideo() {
    }

    public String getAdDownloadUrl() {
        return adDownloadUrl;
    }

    public void setAdDownloadUrl(String adDownloadUrl) {
        this.adDownloadUrl = adDownloadUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * Returns s_type, the same value as getS_type. It is not the JSON "type" key, which fills
     * genres.
     */
    public int getType() {
        return s_type;
    }

    public void setType(int s_type) {
        this.s_type = s_type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getGenres() {
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public String getV_img_url() {
        return v_img_url;
    }

    public void setV_img_url(String v_img_url) {
        this.v_img_url = v_img_url;
    }

    public String getH_img_url() {
        return h_img_url;
    }

    public void setH_img_url(String h_img_url) {
        this.h_img_url = h_img_url;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setAdsFrom(int adsFrom) {
        this.adsFrom = adsFrom;
    }

    public void setShowtime(int showtime) {
        this.showtime = showtime;
    }

    public int getS_type() {
        return s_type;
    }

    public int getShowtime() {
        return showtime;
    }

    public int getAdsFrom() {
        return adsFrom;
    }

    public int getPid() {
        return pid;
    }

    public CharSequence getAdsImgUrl() {
        return adsImgUrl;
    }

    public void setAdsImgUrl(String adsImgUrl) {
        this.adsImgUrl = adsImgUrl;
    }

    public void setAdsGp(String adsGp) {
        this.adsGp = adsGp;
    }

    public void setAdsImgId(int adsImgId) {
        this.adsImgId = adsImgId;
    }

    public void setAdsPlanId(int adsPlanId) {
        this.adsPlanId = adsPlanId;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public String getAdsGp() {
        return adsGp;
    }

    public int getAdsImgId() {
        return adsImgId;
    }

    public String getAdsUrl() {
        return adsUrl;
    }
}
