/*
 * Holds one entry of a list feed, read from JSON by Gson. Content fields such as title, image
 * URLs, counts and video URL come in through @SerializedName keys, while a second group of fields
 * describes an ad slot and is flagged by isAds. Fields without @SerializedName are matched by
 * their own name under Gson's default naming. The ad and sub-item fields carry @Expose, which
 * matters only when the Gson instance is built with excludeFieldsWithoutExposeAnnotation. Setters
 * store whatever reference they are given, so arrays and lists are shared with the caller rather
 * than copied.
 */
package com.base.movie.net.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Serializable lets an item be written with Java serialization; since no field is transient, that
 * succeeds only when nativeADDataRef, websiteInfos and its elements are null or serializable too.
 */
public class ItemInfo implements Serializable {
    /**
     * Fixed so that data written earlier still reads back after compatible field changes; altering
     * the value makes reading older data fail with InvalidClassException.
     */
    static final long serialVersionUID = -609421954100196333L;

    private int id;
    private int type;
    @SerializedName("commentid")
    private String commentID;
    @SerializedName("comment_url")
    private String commentUrl;
    @SerializedName("content_url")
    private String contentUrl;
    private String title;
    /**
     * A JSON array of image URL strings; a missing key leaves it null, and toString then prints
     * null for it through Arrays.toString.
     */
    @SerializedName("img_urls")
    private String[] imgUrls;
    private String from;
    private String time;
    @SerializedName("comment_number")
    private int commentNumber;
    /**
     * The raw count is an int, while views_number_format arrives as a separate String; neither is
     * derived from the other in this class.
     */
    @SerializedName("views_number")
    private int viewsNumber;
    @SerializedName("views_number_format")
    private String viewsNumberFormat;
    @SerializedName("from_icon_url")
    private String fromIconUrl;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("picture_number")
    private int pictureNumber;
    @SerializedName("catid")
    private int catId;
    private int tag;
    /**
     * A two-level array read from a JSON key spelled exactly img_set_urls, as favorite_number and
     * look_number below are read from keys of their own names.
     */
    private String[][] img_set_urls;

    private int favorite_number;
    private int look_number;

    /**
     * Matched to the JSON key cateType under default naming; unlike catId it has no snake_case
     * alias.
     */
    private int cateType;

    /**
     * Defaults to false; the accessor pair is isRefresh()/setRefresh(), while Gson uses the field
     * name isRefresh as its JSON key.
     */
    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * Returns the native ad object attached to this item, or null when none was set; toString
     * leaves it out.
     */
    public NativeADDataRef getNativeADDataRef() {
        return nativeADDataRef;
    }

    public void setNativeADDataRef(NativeADDataRef nativeADDataRef) {
        this.nativeADDataRef = nativeADDataRef;
    }

    /**
     * Holds the native ad object given to setNativeADDataRef; it stays null until that setter runs
     * unless the parsed JSON has a key named nativeADDataRef.
     */
    @Expose
    private NativeADDataRef nativeADDataRef;

    public String getAdsTitle() {
        return adsTitle;
    }

    public void setAdsTitle(String adsTitle) {
        this.adsTitle = adsTitle;
    }

    public String getAdsDes() {
        return adsDes;
    }

    public void setAdsDes(String adsDes) {
        this.adsDes = adsDes;
    }

    /**
     * Title and description text for an ad entry; both are left out of toString, so a logged ad
     * item does not show them.
     */
    @Expose
    private String adsTitle;
    @Expose
    private String adsDes;

    public int getShow_time() {
        return show_time;
    }

    /**
     * Pairs with getShow_time despite the different spelling; both touch the one show_time field.
     */
    public void setShowtime(int show_time) {
        this.show_time = show_time;
    }
    @Expose
    private int show_time;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    /** 广告 id **/
    @Expose
    private int pid;

    public int getAdsFrom() {
        return adsFrom;
    }

    public void setAdsFrom(int adsFrom) {
        this.adsFrom = adsFrom;
    }

    /** 广告来源 **/
    private int adsFrom;

    public String getAdsImgUrl() {
        return adsImgUrl;
    }

    public void setAdsImgUrl(String adsImgUrl) {
        this.adsImgUrl = adsImgUrl;
    }

    @Expose
    private String adsImgUrl;

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    @Expose
    private int zoneId;

    public int getAdsPlanId() {
        return adsPlanId;
    }

    public void setAdsPlanId(int adsPlanId) {
        this.adsPlanId = adsPlanId;
    }

    /** 广告计划 id **/
    @Expose
    private int adsPlanId;

    public int getAdsImgId() {
        return adsImgId;
    }

    public void setAdsImgId(int adsImgId) {
        this.adsImgId = adsImgId;
    }

    /** 广告创意id **/
    @Expose
    private int adsImgId;

    public String getAdsGp() {
        return adsGp;
    }

    public void setAdsGp(String adsGp) {
        this.adsGp = adsGp;
    }

    @Expose
    private String adsGp;


    public String getAdsUrl() {
        return adsUrl;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    @Expose
    private String adsUrl;  // 跳转地址

    /**
     * Tells ads apart from content entries in the same list; it is false unless setAds(true) is
     * called or the JSON has isAds set to true.
     */
    public boolean isAds() {
        return isAds;
    }

    public void setAds(boolean ads) {
        isAds = ads;
    }

    /**
     * Initialized to false, which equals the boolean default; Gson uses the implicit no-argument
     * constructor, so a missing key leaves it false.
     */
    @Expose
    private boolean isAds = false;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCommentID() {
        return commentID;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored array itself, so writing into it changes this item.
     */
    public String[] getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String[] imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public int getViewsNumber() {
        return viewsNumber;
    }

    public void setViewsNumber(int viewsNumber) {
        this.viewsNumber = viewsNumber;
    }

    public int getCateType() {
        return cateType;
    }

    public void setCateType(int cateType) {
        this.cateType = cateType;
    }

    public String getFromIconUrl() {
        return fromIconUrl;
    }

    public void setFromIconUrl(String fromIconUrl) {
        this.fromIconUrl = fromIconUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Returns the list instance held here, or null if none was parsed or set; changes made through
     * it are seen by every holder of this item.
     */
    public List<WebsiteInfo> getWebsiteInfos() {
        return websiteInfos;
    }

    public void setWebsiteInfos(List<WebsiteInfo> websiteInfos) {
        this.websiteInfos = websiteInfos;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getPictureNumber() {
        return pictureNumber;
    }

    public void setPictureNumber(int pictureNumber) {
        this.pictureNumber = pictureNumber;
    }

    public String getViewsNumberFormat() {
        return viewsNumberFormat;
    }

    public void setViewsNumberFormat(String viewsNumberFormat) {
        this.viewsNumberFormat = viewsNumberFormat;
    }

    /**
     * Set through setIsSubItem or the JSON key isSubItem; false when neither supplies it.
     */
    public boolean isSubItem() {
        return isSubItem;
    }

    public void setIsSubItem(boolean is) {
        isSubItem = is;
    }

    public String getSubNewsType() {
        return subNewsType;
    }

    public void setSubNewsType(String subNewsType) {
        this.subNewsType = subNewsType;
    }

    public String getSubTime() {
        return subTime;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    /**
     * These sub-item fields are read and written by Gson under their own field names.
     */
    @Expose
    private boolean isSubItem;
    @Expose
    private List<WebsiteInfo> websiteInfos;
    @Expose
    private String subNewsType;
    @Expose
    private String subTime;

    public String getAdDownloadUrl() {
        return adDownloadUrl;
    }

    public void setAdDownloadUrl(String adDownloadUrl) {
        this.adDownloadUrl = adDownloadUrl;
    }

    /** app download url **/
    @Expose
    private String adDownloadUrl;

    public String getBaiduId() {
        return baiduId;
    }

    public void setBaiduId(String baiduId) {
        this.baiduId = baiduId;
    }

    /**
     * Kept as a String; if the JSON value is a number, Gson's String adapter still reads it as its
     * text.
     */
    @Expose
    private String baiduId;

    public String getGdtId() {
        return gdtId;
    }

    public void setGdtId(String gdtId) {
        this.gdtId = gdtId;
    }

    @Expose
    private String gdtId;

    /**
     * Builds a one-line dump of most fields for logging; nativeADDataRef, adsTitle and adsDes are
     * not included, and arrays go through Arrays.toString, which prints null for a missing array
     * instead of throwing.
     */
    @Override
    public String toString() {
        return "ItemInfo{" +
                "id=" + id +
                ", type=" + type +
                ", isRefresh=" + isRefresh +
                ", catId=" + catId +
                ", commentID='" + commentID + '\'' +
                ", commentUrl='" + commentUrl + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                ", title='" + title + '\'' +
                ", imgUrls=" + Arrays.toString(imgUrls) +
                ", from='" + from + '\'' +
                ", time='" + time + '\'' +
                ", commentNumber=" + commentNumber +
                ", viewsNumber=" + viewsNumber +
                ", viewsNumberFormat='" + viewsNumberFormat + '\'' +
                ", fromIconUrl='" + fromIconUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", pictureNumber=" + pictureNumber +
                ", tag=" + tag +
                ", img_set_urls=" + Arrays.toString(img_set_urls) +
                ", favorite_number=" + favorite_number +
                ", look_number=" + look_number +
                ", cateType=" + cateType +
                ", isSubItem=" + isSubItem +
                ", websiteInfos=" + websiteInfos +
                ", subNewsType='" + subNewsType + '\'' +
                ", subTime='" + subTime + '\'' +
                ", baiduId='" + baiduId + '\'' +
                ", gdtId='" + gdtId + '\'' +
                ", isAds=" + isAds +
                ", pic='" + pic + '\'' +
                ", adsUrl='" + adsUrl + '\'' +
                ", adDownloadUrl='" + adDownloadUrl + '\'' +
                ", adsImgUrl='" + adsImgUrl + '\'' +
                ", adsGp='" + adsGp + '\'' +
                ", adsImgId=" + adsImgId +
                ", adsPlanId=" + adsPlanId +
                ", zoneId=" + zoneId +
                ", pid=" + pid +
                ", show_time=" + show_time +
                ", adsFrom=" + adsFrom +
                '}';
    }

    // ads
    @Expose
    private String pic;

}
