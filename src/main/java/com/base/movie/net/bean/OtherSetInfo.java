/*
 * Holds app-wide settings read from JSON by Gson: int switches for traffic statistics and the
 * record_* options, timing values for ads, restart and download timeout, review and app-name
 * checks, and String values for blocking and fail-count limits. Fields with snake_case keys get
 * @SerializedName, and the rest are matched by their own names. Each value has a getter and
 * setter; no method combines or checks them, so units and ranges are left to the caller.
 */
package com.base.movie.net.bean;

import com.google.gson.annotations.SerializedName;

public class OtherSetInfo {


    private int is_statistics;         // 是否开启流量统计
    /**
     * The record_* flags are plain ints matched to keys of the same name; each stays 0 when its
     * key is missing.
     */
    private int record_like;
    private int record_play;
    private int record_down;
    private int record_search;
    private int record_time;

    @SerializedName("no_ad_time")
    private int noAdTime;   // 去广告时长
    @SerializedName("insert_ad_time")
    private int insertAdTime;    // 插屏广告时长
    @SerializedName("restart_time")
    private int restartTime;   // 重启时长

    @SerializedName("is_examine")
    private int isExamine; // 审核

    private int isAppNameCheck;
    @SerializedName("down_timeout")
    private int downTimeout;

    private String game_appid;
    private String game_secretkey;

    public int getHdDownloadType() {
        return hdDownloadType;
    }

    public void setHdDownloadType(int hdDownloadType) {
        this.hdDownloadType = hdDownloadType;
    }

    @SerializedName("hd_download_type")
    private int hdDownloadType; // 是否高清下载类型
    @SerializedName("hd_download_url")
    private String hdDownloadUrl;

    public String getHdDownloadUrl() {
        return hdDownloadUrl;
    }

    public void setHdDownloadUrl(String hdDownloadUrl) {
        this.hdDownloadUrl = hdDownloadUrl;
    }

    /**
     * getGame and setAbi both work on the game field, which comes from the JSON key is_game; it is
     * a String, so callers compare its text rather than a number.
     */
    public String getGame() {
        return game;
    }

    public void setAbi(String abi) {
        this.game = abi;
    }

    @SerializedName("is_game")
    private String game;   // 是否开启游戏

    public String getBlocking_time() {
        return blocking_time;
    }

    public void setBlocking_time(String blocking_time) {
        this.blocking_time = blocking_time;
    }

    public String getManual_blocking_time() {
        return manual_blocking_time;
    }

    public void setManual_blocking_time(String manual_blocking_time) {
        this.manual_blocking_time = manual_blocking_time;
    }

    public String getChannel_fail_times() {
        return channel_fail_times;
    }

    public void setChannel_fail_times(String channel_fail_times) {
        this.channel_fail_times = channel_fail_times;
    }

    public String getVip_exception_time() {
        return vip_exception_time;
    }

    public void setVip_exception_time(String vip_exception_time) {
        this.vip_exception_time = vip_exception_time;
    }

    public int getIs_statistics() {
        return is_statistics;
    }

    public void setIs_statistics(int is_statistics) {
        this.is_statistics = is_statistics;
    }

    /**
     * These four limits are Strings even though they describe times and counts, so callers must
     * parse them and handle null when a key is absent.
     */
    private String blocking_time; //  自动ip被封时长
    private String manual_blocking_time; //  手动屏蔽时长
    private String channel_fail_times; //  切换频道失败N次
    private String vip_exception_time; //  VIP异常时长

    public int getRecord_like() {
        return record_like;
    }

    public void setRecord_like(int record_like) {
        this.record_like = record_like;
    }

    public int getRecord_play() {
        return record_play;
    }

    public void setRecord_play(int record_play) {
        this.record_play = record_play;
    }

    public int getRecord_down() {
        return record_down;
    }

    public void setRecord_down(int record_down) {
        this.record_down = record_down;
    }

    public int getRecord_search() {
        return record_search;
    }

    public void setRecord_search(int record_search) {
        this.record_search = record_search;
    }

    public int getRecord_time() {
        return record_time;
    }

    public void setRecord_time(int record_time) {
        this.record_time = record_time;
    }

    /**
     * is_hd_open is matched to the key of the same name; the class keeps it apart from
     * hd_download_type and hd_download_url and does not link them.
     */
    public int getIs_hd_open() {
        return is_hd_open;
    }

    public void setIs_hd_open(int is_hd_open) {
        this.is_hd_open = is_hd_open;
    }

    private int is_hd_open;

    public String getGame_appid() {
        return game_appid;
    }

    public void setGame_appid(String game_appid) {
        this.game_appid = game_appid;
    }

    public String getGame_secretkey() {
        return game_secretkey;
    }

    public void setGame_secretkey(String game_secretkey) {
        this.game_secretkey = game_secretkey;
    }

    public int getRestartTime() {
        return restartTime;
    }

    public void setRestartTime(int restartTime) {
        this.restartTime = restartTime;
    }

    public int getInsertAdTime() {
        return insertAdTime;
    }

    public void setInsertAdTime(int insertAdTime) {
        this.insertAdTime = insertAdTime;
    }

    public int getDownTimeout() {
        return downTimeout;
    }

    public void setDownTimeout(int downTimeout) {
        this.downTimeout = downTimeout;
    }

    public int getIsExamine() {
        return isExamine;
    }

    public void setIsExamine(int isExamine) {
        this.isExamine = isExamine;
    }

    public int getNoAdTime() {
        return noAdTime;
    }

    public void setNoAdTime(int noAdTime) {
        this.noAdTime = noAdTime;
    }

    public int isAppNameCheck() {
        return this.isAppNameCheck;
    }

    public void setAppNameCheck(int appNameCheck) {
        isAppNameCheck = appNameCheck;
    }

    public String getAdAppid() {
        return adAppid;
    }

    public void setAdAppid(String adAppid) {
        this.adAppid = adAppid;
    }

    @SerializedName("ad_appid")
    private String adAppid;   // 动态广告 appid
}
