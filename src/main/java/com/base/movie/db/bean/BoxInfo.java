/*
 * Models one block of a list screen whose kind is named by type, holding ad data, buttons, tools
 * and videos. getItemType turns the type string into the view type number that the multi-item
 * adapter library uses to pick a layout. Fields marked @Expose are the ones Gson reads and writes
 * when it is built to honour that annotation; the others are skipped in that mode.
 */
package com.base.movie.db.bean;

import com.base.movie.net.bean.ToolBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.List;

/**
 * Implements MultiItemEntity so that a multi-item adapter can ask each block for its view type.
 */
public class BoxInfo implements MultiItemEntity {
    @Expose
    private String adTitle;         //广告标题
    @Expose
    private String baiduId;         //百度广告id
    @Expose
    private String gdtId;           //GDT广告id
    @Expose
    private String adDownloadUrl;   //广告应用的下载链接
    private boolean isAdsVisible = false; //广告可见
    @Expose
    private String adsGp;           //广告组合id
    @Expose
    private String adsUrl;          //广告url地址
    @Expose
    private int adsImgId;           //广告图片id
    @Expose
    private int adsPlanId;          //广告计划id
    @Expose
    private int adsZoneId;          //广告区域id

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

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

    public String getAdDownloadUrl() {
        return adDownloadUrl;
    }

    public void setAdDownloadUrl(String adDownloadUrl) {
        this.adDownloadUrl = adDownloadUrl;
    }

    public boolean isAdsVisible() {
        return isAdsVisible;
    }

    public void setAdsVisible(boolean adsVisible) {
        isAdsVisible = adsVisible;
    }

    public String getAdsGp() {
        return adsGp;
    }

    public void setAdsGp(String adsGp) {
        this.adsGp = adsGp;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public int getAdsImgId() {
        return adsImgId;
    }

    public void setAdsImgId(int adsImgId) {
        this.adsImgId = adsImgId;
    }

    public int getAdsPlanId() {
        return adsPlanId;
    }

    public void setAdsPlanId(int adsPlanId) {
        this.adsPlanId = adsPlanId;
    }

    public int getAdsZoneId() {
        return adsZoneId;
    }

    public void setAdsZoneId(int adsZoneId) {
        this.adsZoneId = adsZoneId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * pic and from are exposed like the ad fields. The block's own id, title, description,
     * buttons, tools, videos, pid, show_num, type and pager below are not.
     */
    @Expose
    private String pic;
    @Expose
    private int from;
    private long id;
    private String title;
    private String description;
    /**
     * The button and list fields are public and also have accessors, and both routes reach the
     * same field.
     */
    public ButtonInfo botton_left;
    public ButtonInfo botton_right;
    public ButtonInfo botton_center;
    public List<ToolBean> tools;
    public List<VideoInfo> videos;
    private int pid;
    private int show_num;
    private String type;
    private int pager;
    /**
     * showTime, adsType, id360 and the native ad object are exposed, so Gson with exposure
     * enforced handles them together with the ad fields.
     */
    @Expose
    private int showTime;
    @Expose
    private int adsType;
    @Expose
    private String id360;
    @Expose
    private NativeADDataRef nativeADDataRef;

    public int getFrom() {
        return from;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public int getShow_num() {
        return show_num;
    }

    public void setShow_num(int show_num) {
        this.show_num = show_num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public ButtonInfo getBotton_left() {
        return botton_left;
    }

    public void setBotton_left(ButtonInfo botton_left) {
        this.botton_left = botton_left;
    }

    public ButtonInfo getBotton_right() {
        return botton_right;
    }

    public void setBotton_right(ButtonInfo botton_right) {
        this.botton_right = botton_right;
    }

    public ButtonInfo getBotton_center() {
        return botton_center;
    }

    public void setBotton_center(ButtonInfo botton_center) {
        this.botton_center = botton_center;
    }

    public List<ToolBean> getTools() {
        return tools;
    }

    public void setTools(List<ToolBean> tools) {
        this.tools = tools;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public int getAdsType() {
        return adsType;
    }

    public void setAdsType(int adsType) {
        this.adsType = adsType;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getPager() {
        return pager;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public NativeADDataRef getNativeADDataRef() {
        return nativeADDataRef;
    }

    public void setNativeADDataRef(NativeADDataRef nativeADDataRef) {
        this.nativeADDataRef = nativeADDataRef;
    }

    public String getId360() {
        return id360;
    }

    public void setId360(String id360) {
        this.id360 = id360;
    }

    /**
     * Prints every field except adTitle, id360 and nativeADDataRef. Buttons, tools and videos
     * print through their own toString.
     */
    @Override
    public String toString() {
        return "BoxInfo{" +
                "pid=" + pid +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", pager=" + pager +
                ", from=" + from +
                ", showTime=" + showTime +
                ", pic='" + pic + '\'' +
                ", adsGp='" + adsGp + '\'' +
                ", baiduId='" + baiduId + '\'' +
                ", gdtId='" + gdtId + '\'' +
                ", adDownloadUrl='" + adDownloadUrl + '\'' +
                ", adsImgId=" + adsImgId +
                ", adsPlanId=" + adsPlanId +
                ", adsUrl='" + adsUrl + '\'' +
                ", adsZoneId=" + adsZoneId +
                ", adsType=" + adsType +
                ", show_num=" + show_num +
                ", type='" + type + '\'' +
                ", botton_left=" + botton_left +
                ", botton_right=" + botton_right +
                ", botton_center=" + botton_center +
                ", tools=" + tools +
                ", videos=" + videos +
                ", isAdsVisible=" + isAdsVisible +
                '}';
    }

    /**
     * Maps type to a view type: "banner" gives 1, "tool" gives 6 and "more" gives 7. The number 5
     * is never returned. "ads" and any unlisted type both give 4, so an unknown block gets the
     * same view type as an ad.
     */
    @Override
    public int getItemType() {
    // A switch on a String calls hashCode on it, so a null type throws NullPointerException. type
    // must be set before the adapter asks for the view type.
    switch (getType()){
        case  "banner":
            return 1;
        case  "vertical":
            return 2;
        case  "horizontal":
            return 3;
        case  "ads":
            return 4;
        case  "tool":
            return 6;
        case  "more":
            return 7;
        case  "dp_tool":
            return 8;
        case  "soybean_video":
            return 9;
        case  "soybean_type":
            return 10;
    }
        // Any type not listed above ends up here, including case variants such as "Banner",
        // because the string switch is case-sensitive.
        return 4;
    }
}
