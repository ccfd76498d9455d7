/*
 * Gathers many configuration sections into one object mapped by Gson. @SerializedName links keys
 * such as app_version, ad_control and share_info to the fields, while playing_ads maps by its own
 * name. Each section is a nested bean, a list of beans or a list of strings, reached through plain
 * getter and setter pairs. These pairs store and return references as given, and any absent key
 * leaves its field null.
 */
package com.base.movie.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigInfo {

    private List<PlayingAdsInfo> playing_ads;
    @SerializedName("app_version")
    private VersionInfo versionInfo;
    /**
     * The key result fills searchInfos, so the getter name does not match the JSON key.
     */
    @SerializedName("result")
    private List<SearchInfo> searchInfos;
    @SerializedName("app_params")
    private ParamsInfo paramsInfo;
    @SerializedName("ad_control")
    private ControlInfo controlInfo;
    @SerializedName("app_bundle")
    private BundleInfo bundleInfo;
    @SerializedName("share_info")
    private ShareInfo shareInfo;
    /**
     * hot_info and hao_wan both decode into HotInfo, so the two sections share one shape.
     */
    @SerializedName("hot_info")
    private HotInfo hotInfo;
    @SerializedName("hao_wan")
    private HotInfo haoWan;
    /**
     * The m-prefixed fields are exposed by getters without the prefix; for example, hao_channel is
     * read through getHotChannelInfo.
     */
    @SerializedName("hao_channel")
    private HotChannelInfo mHotChannelInfo;
    @SerializedName("other_set")
    private OtherSetInfo mOtherSetInfo;
    /**
     * download_list decodes into TestFileDownInfo entries, while app_url yields plain strings.
     */
    @SerializedName("download_list")
    private List<TestFileDownInfo> mTestFileDownInfoList;
    @SerializedName("app_url")
    private List<String> mAppUrlList;
    /**
     * tencent_king_ads is a list even though its getter and setter use a singular name.
     */
    @SerializedName("tencent_king_ads")
    private List<AdsTencentKingCardInfo> adsTencentKingCardInfo;


    public List<PlayingAdsInfo> getPlaying_ads() {
        return playing_ads;
    }

    public void setPlaying_ads(List<PlayingAdsInfo> playing_ads) {
        this.playing_ads = playing_ads;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    public List<SearchInfo> getSearchInfos() {
        return searchInfos;
    }

    public void setSearchInfos(List<SearchInfo> searchInfos) {
        this.searchInfos = searchInfos;
    }

    public ParamsInfo getParamsInfo() {
        return paramsInfo;
    }

    public void setParamsInfo(ParamsInfo paramsInfo) {
        this.paramsInfo = paramsInfo;
    }

    public ControlInfo getControlInfo() {
        return controlInfo;
    }

    public void setControlInfo(ControlInfo controlInfo) {
        this.controlInfo = controlInfo;
    }

    public BundleInfo getBundleInfo() {
        return bundleInfo;
    }

    public void setBundleInfo(BundleInfo bundleInfo) {
        this.bundleInfo = bundleInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public HotInfo getHotInfo() {
        return hotInfo;
    }

    public void setHotInfo(HotInfo hotInfo) {
        this.hotInfo = hotInfo;
    }

    public HotInfo getHaoWan() {
        return haoWan;
    }

    public void setHaoWan(HotInfo haoWan) {
        this.haoWan = haoWan;
    }

    public HotChannelInfo getHotChannelInfo() {
        return mHotChannelInfo;
    }

    public void setHotChannelInfo(HotChannelInfo mHotChannelInfo) {
        this.mHotChannelInfo = mHotChannelInfo;
    }

    public OtherSetInfo getOtherSetInfo() {
        return mOtherSetInfo;
    }

    public void setOtherSetInfo(OtherSetInfo mOtherSetInfo) {
        this.mOtherSetInfo = mOtherSetInfo;
    }

    public List<TestFileDownInfo> getTestFileDownInfoList() {
        return mTestFileDownInfoList;
    }

    public void setTestFileDownInfoList(List<TestFileDownInfo> mTestFileDownInfoList) {
        this.mTestFileDownInfoList = mTestFileDownInfoList;
    }

    public List<String> getAppUrlList() {
        return mAppUrlList;
    }

    public void setAppUrlList(List<String> mAppUrlList) {
        this.mAppUrlList = mAppUrlList;
    }

    public List<AdsTencentKingCardInfo> getAdsTencentKingCardInfo() {
        return adsTencentKingCardInfo;
    }

    public void setAdsTencentKingCardInfo(List<AdsTencentKingCardInfo> adsTencentKingCardInfo) {
        this.adsTencentKingCardInfo = adsTencentKingCardInfo;
    }
}
