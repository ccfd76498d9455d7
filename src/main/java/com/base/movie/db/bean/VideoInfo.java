package com.base.movie.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.io.Serializable;

/**
 * A video of a list or of a detail page (also stands for an ad slot in a list when type is "ads").
 */
@Entity
public class VideoInfo implements Serializable {
    @Id(autoincrement = true)
    private Long dbId;
    private int id;
    private String title;
    private String pic;
    private String type;
    private String index;
    private String description;
    @Transient
    private String vPic;
    @Transient
    private String des;
    @Transient
    private String actor;
    @Transient
    private String clarity;
    @Transient
    private String country;
    @Transient
    private String grade;
    @Transient
    private String year;
    @Transient
    private String qkid;
    @Transient
    private String news;
    @Transient
    private String hottip;
    @Transient
    private String hotcolor;
    @Transient
    private int trend;
    @Transient
    private long viewNum;
    @Transient
    private boolean lock;
    @Transient
    private String nextRefreshTime;
    @Transient
    private String adsGp;
    @Transient
    private int adsImgId;
    @Transient
    private int adsPlanId;
    @Transient
    private int zoneId;
    @Transient
    private String adsImgUrl;
    @Transient
    private String adsUrl;
    @Transient
    private String downloadUrl;
    @Transient
    private int from;
    @Transient
    private String gdtId;
    @Transient
    private String baiduId;
    @Transient
    private int adsType;
    @Transient
    private int pid;
    @Transient
    private int pId;
    @Transient
    private int show_time;
    @Transient
    private int viewType;
    @Transient
    private transient NativeADDataRef nativeADDataRef;

    public VideoInfo(Long dbId, int id, String title, String pic, String type, String index, String description) {
        this.dbId = dbId;
        this.id = id;
        this.title = title;
        this.pic = pic;
        this.type = type;
        this.index = index;
        this.description = description;
    }

    public VideoInfo() {
    }

    public Long getDbId() {
        return this.dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return this.pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIndex() {
        return this.index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getvPic() {
        return this.vPic;
    }

    public void setvPic(String vPic) {
        this.vPic = vPic;
    }

    public String getDes() {
        return this.des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getActor() {
        return this.actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getClarity() {
        return this.clarity;
    }

    public void setClarity(String clarity) {
        this.clarity = clarity;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getGrade() {
        return this.grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getYear() {
        return this.year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getQkid() {
        return this.qkid;
    }

    public void setQkid(String qkid) {
        this.qkid = qkid;
    }

    public String getNews() {
        return this.news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public String getHottip() {
        return this.hottip;
    }

    public void setHottip(String hottip) {
        this.hottip = hottip;
    }

    public String getHotcolor() {
        return this.hotcolor;
    }

    public void setHotcolor(String hotcolor) {
        this.hotcolor = hotcolor;
    }

    public int getTrend() {
        return this.trend;
    }

    public void setTrend(int trend) {
        this.trend = trend;
    }

    public long getViewNum() {
        return this.viewNum;
    }

    public void setViewNum(long viewNum) {
        this.viewNum = viewNum;
    }

    public boolean isLock() {
        return this.lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public String getNextRefreshTime() {
        return this.nextRefreshTime;
    }

    public void setNextRefreshTime(String nextRefreshTime) {
        this.nextRefreshTime = nextRefreshTime;
    }

    public String getAdsGp() {
        return this.adsGp;
    }

    public void setAdsGp(String adsGp) {
        this.adsGp = adsGp;
    }

    public int getAdsImgId() {
        return this.adsImgId;
    }

    public void setAdsImgId(int adsImgId) {
        this.adsImgId = adsImgId;
    }

    public int getAdsPlanId() {
        return this.adsPlanId;
    }

    public void setAdsPlanId(int adsPlanId) {
        this.adsPlanId = adsPlanId;
    }

    public int getZoneId() {
        return this.zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public String getAdsImgUrl() {
        return this.adsImgUrl;
    }

    public void setAdsImgUrl(String adsImgUrl) {
        this.adsImgUrl = adsImgUrl;
    }

    public String getAdsUrl() {
        return this.adsUrl;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getFrom() {
        return this.from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getGdtId() {
        return this.gdtId;
    }

    public void setGdtId(String gdtId) {
        this.gdtId = gdtId;
    }

    public String getBaiduId() {
        return this.baiduId;
    }

    public void setBaiduId(String baiduId) {
        this.baiduId = baiduId;
    }

    public int getAdsType() {
        return this.adsType;
    }

    public void setAdsType(int adsType) {
        this.adsType = adsType;
    }

    public int getPid() {
        return this.pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getpId() {
        return this.pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public int getShow_time() {
        return this.show_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    public int getViewType() {
        return this.viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public NativeADDataRef getNativeADDataRef() {
        return this.nativeADDataRef;
    }

    public void setNativeADDataRef(NativeADDataRef nativeADDataRef) {
        this.nativeADDataRef = nativeADDataRef;
    }

}
