/*
 * Holds one set of ad slot settings that Gson fills from a single JSON object, with one field per
 * named slot. Most slots are an AdsInfo, several are an MAdsInfo, two are lists, and ads_id is an
 * AdsID. The class only stores and hands back what was parsed and runs no checks, so it is a plain
 * read-after-parse holder. A key missing from the JSON leaves its field null, so callers must
 * null-check what each getter returns before using it.
 */
package com.base.movie.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ControlInfo {

    private AdsID ads_id;
    /**
     * These ten slots are declared together and share the AdsInfo type; each is bound to the key
     * of the same name, e.g. the key video_top_57ad fills the field video_top_57ad.
     */
    private AdsInfo splash, video_banner, video_top_57ad, video_pro, video_insert, main_insert, video_page_top, video_page_middle, video_page_bottom, projection;
    /**
     * The key main_page fills mainPage, a list of MAdsInfo rather than the AdsInfo most slots use;
     * when the key is absent it stays null, not an empty list.
     */
    @SerializedName(value = "main_page")
    private List<MAdsInfo> mainPage;

    public AdsInfo getProjection() {
        return projection;
    }

    public void setProjection(AdsInfo projection) {
        this.projection = projection;
    }

    /**
     * The accessors use camel case while the field keeps the underscore name Gson matches, so
     * getVideoPageTop returns what was parsed from the key video_page_top.
     */
    public AdsInfo getVideoPageTop() {
        return video_page_top;
    }

    public void setVideoPageTop(AdsInfo video_page_top) {
        this.video_page_top = video_page_top;
    }

    public AdsInfo getVideoPageMiddle() {
        return video_page_middle;
    }

    public void setVideoPageMiddle(AdsInfo video_page_middle) {
        this.video_page_middle = video_page_middle;
    }

    public AdsInfo getVideoPageBottom() {
        return video_page_bottom;
    }

    public void setVideoPageBottom(AdsInfo video_page_bottom) {
        this.video_page_bottom = video_page_bottom;
    }

    /**
     * img_set is declared further down, below its accessors; where a field is declared does not
     * affect Gson binding it to the key img_set.
     */
    public AdsInfo getImgSet() {
        return img_set;
    }

    public void setImgSet(AdsInfo img_set) {
        this.img_set = img_set;
    }

    private AdsInfo img_set;

    public List<MAdsInfo> getMainPage() {
        return mainPage;
    }

    public void setMainPage(List<MAdsInfo> mainPage) {
        this.mainPage = mainPage;
    }

    public AdsInfo getSplash() {
        return splash;
    }

    public void setSplash(AdsInfo splash) {
        this.splash = splash;
    }

    public AdsInfo getVideoPro() {
        return video_pro;
    }

    public void setVideoPro(AdsInfo video_pro) {
        this.video_pro = video_pro;
    }

    public AdsInfo getVideoInsert() {
        return video_insert;
    }

    public void setVideoInsert(AdsInfo video_insert) {
        this.video_insert = video_insert;
    }

    public AdsInfo getMainInsert() {
        return main_insert;
    }

    public void setMainInsert(AdsInfo main_insert) {
        this.main_insert = main_insert;
    }

    public AdsInfo getSubjectPage() {
        return subject_page;
    }

    public void setSubjectPage(AdsInfo subject_page) {
        this.subject_page = subject_page;
    }

    /**
     * The annotation repeats the field name, so the key is subject_page either way; it keeps that
     * key fixed even if a Gson naming policy were set that would otherwise rewrite the field name.
     */
    @SerializedName(value = "subject_page")
    private AdsInfo subject_page;
    /**
     * subject and subject_page are separate slots, filled from the keys subject and subject_page
     * respectively.
     */
    private AdsInfo subject;

    public AdsInfo getSubject() {
        return subject;
    }

    public void setSubject(AdsInfo subject) {
        this.subject = subject;
    }

    private AdsInfo depot;

    public AdsInfo getDepot() {
        return depot;
    }

    public void setDepot(AdsInfo depot) {
        this.depot = depot;
    }

    @SerializedName(value = "tv_depot")
    private AdsInfo tv_depot;
    @SerializedName(value = "variety_depot")
    private AdsInfo variety_depot;

    public AdsInfo getTvDepot() {
        return tv_depot;
    }

    public void setTvDepot(AdsInfo tv_depot) {
        this.tv_depot = tv_depot;
    }

    public AdsInfo getVarietyDepot() {
        return variety_depot;
    }

    public void setVarietyDepot(AdsInfo variety_depot) {
        this.variety_depot = variety_depot;
    }

    @SerializedName(value = "comic_depot")
    private AdsInfo comic_depot;

    public AdsInfo getComicDepot() {
        return comic_depot;
    }

    public void setComicDepot(AdsInfo comic_depot) {
        this.comic_depot = comic_depot;
    }

    @SerializedName(value = "my_page")
    private AdsInfo my_page;

    public AdsInfo getMyPage() {
        return my_page;
    }

    public void setMyPage(AdsInfo my_page) {
        this.my_page = my_page;
    }

    private AdsInfo welfare;

    public AdsInfo getWelfare() {
        return welfare;
    }

    public void setWelfare(AdsInfo welfare) {
        this.welfare = welfare;
    }

    private AdsInfo hot;

    public AdsInfo getHot() {
        return hot;
    }

    public void setHot(AdsInfo hot) {
        this.hot = hot;
    }

    private AdsInfo find;

    public AdsInfo getFind() {
        return find;
    }

    public void setFind(AdsInfo find) {
        this.find = find;
    }

    /**
     * The key sort_page fills sortPage as a list of AdsInfo, with entries in the order the JSON
     * array gives them.
     */
    @SerializedName(value = "sort_page")
    private List<AdsInfo> sortPage;

    public List<AdsInfo> getSortPage() {
        return sortPage;
    }

    public void setSortPage(List<AdsInfo> sortPage) {
        this.sortPage = sortPage;
    }

    private AdsInfo exit;

    public AdsInfo getExit() {
        return exit;
    }

    public void setExit(AdsInfo exit) {
        this.exit = exit;
    }

    @SerializedName(value = "fl_banner")
    private AdsInfo fl_banner;

    public AdsInfo getFlBanner() {
        return fl_banner;
    }

    public void setFlBanner(AdsInfo fl_banner) {
        this.fl_banner = fl_banner;
    }

    private AdsInfo live;

    public AdsInfo getLive() {
        return live;
    }

    public void setLive(AdsInfo live) {
        this.live = live;
    }

    /**
     * The key man_ads fills the field man, so the field can be renamed without changing the
     * mapping while the annotation stays. This slot and the ones below it hold a single MAdsInfo
     * rather than an AdsInfo.
     */
    @SerializedName(value = "man_ads")
    private MAdsInfo man;

    public MAdsInfo getMan() {
        return man;
    }

    public void setMan(MAdsInfo man) {
        this.man = man;
    }

    /**
     * This and the next three vip slots each hold one MAdsInfo, bound to a key equal to its field
     * name.
     */
    @SerializedName(value = "mguo_vip")
    private MAdsInfo mguo_vip;

    public MAdsInfo getMguoVip() {
        return mguo_vip;
    }

    public void setMguoVip(MAdsInfo mguo_vip) {
        this.mguo_vip = mguo_vip;
    }

    @SerializedName(value = "iqyi_vip")
    private MAdsInfo iqyi_vip;

    public MAdsInfo getIqyiVip() {
        return iqyi_vip;
    }

    public void setIqyiVip(MAdsInfo iqyi_vip) {
        this.iqyi_vip = iqyi_vip;
    }

    @SerializedName(value = "tx_vip")
    private MAdsInfo tx_vip;

    public MAdsInfo getTxVip() {
        return tx_vip;
    }

    public void setTxVip(MAdsInfo tx_vip) {
        this.tx_vip = tx_vip;
    }

    @SerializedName(value = "youku_vip")
    private MAdsInfo youku_vip;

    public MAdsInfo getYoukuVip() {
        return youku_vip;
    }

    public void setYoukuVip(MAdsInfo youku_vip) {
        this.youku_vip = youku_vip;
    }

    /**
     * om_ads, wju_ads and wuye_ads each map to a field with a different name, so a search for the
     * JSON key finds only the annotation, not the accessors.
     */
    @SerializedName(value = "om_ads")
    private MAdsInfo oumei;

    public MAdsInfo getOumei() {
        return oumei;
    }

    public void setOumei(MAdsInfo oumei) {
        this.oumei = oumei;
    }

    @SerializedName(value = "wju_ads")
    private MAdsInfo wangju;

    public MAdsInfo getWangju() {
        return wangju;
    }

    public void setWangju(MAdsInfo wangju) {
        this.wangju = wangju;
    }

    @SerializedName(value = "wuye_ads")
    private MAdsInfo wuye;

    public MAdsInfo getWuye() {
        return wuye;
    }

    public void setWuye(MAdsInfo wuye) {
        this.wuye = wuye;
    }

    /**
     * ads_id is the only AdsID slot; its getter and setter keep the underscore form of the field
     * name.
     */
    public AdsID getAds_id() {
        return ads_id;
    }

    public void setAds_id(AdsID ads_id) {
        this.ads_id = ads_id;
    }

    public AdsInfo getSearch_ads() {
        return search_ads;
    }

    public void setSearch_ads(AdsInfo search_ads) {
        this.search_ads = search_ads;
    }

    /**
     * The key search_result fills search_ads, whose accessors are getSearch_ads and setSearch_ads
     * rather than a name built from the key.
     */
    @SerializedName(value = "search_result")
    private AdsInfo search_ads;

    public AdsInfo getHotChannel() {
        return hot_channel;
    }

    public void setHotChannel(AdsInfo hot_channel) {
        this.hot_channel = hot_channel;
    }

    @SerializedName(value = "hot_channel")
    private AdsInfo hot_channel;

    public AdsInfo getVideo_top_57ad() {
        return video_top_57ad;
    }

    public void setVideo_top_57ad(AdsInfo video_top_57ad) {
        this.video_top_57ad = video_top_57ad;
    }

    /**
     * second_splash is a slot separate from splash, filled from its own key.
     */
    @SerializedName(value = "second_splash")
    private AdsInfo second_splash;

    public AdsInfo getSecondSplash() {
        return second_splash;
    }

    public void setSecondSplash(AdsInfo second_splash) {
        this.second_splash = second_splash;
    }

    public AdsInfo getVideo_banner() {
        return video_banner;
    }

    public void setVideo_banner(AdsInfo video_banner) {
        this.video_banner = video_banner;
    }
}
