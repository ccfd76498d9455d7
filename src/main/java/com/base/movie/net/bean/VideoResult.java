/*
 * Holds one video listing together with the tab texts, banner, paging and display settings that go
 * with it. No annotations appear, so any JSON mapping relies on the field names as written,
 * underscores included. The class only stores values: every getter returns the field as it stands
 * and every setter replaces it, with no checks or copies.
 */
package com.base.movie.net.bean;

import java.util.List;

public class VideoResult  {
    private String adv_img;
    private String tab_title;
    private String tab_info;
    private String tab_enter;
    private String tab_refresh;
    /**
     * A single banner item, kept separate from the list in data.
     */
    private VideoBean banner;
    private int code;
    private int pager;
    private int mode;
    private String msg;
    private int color;
    /**
     * All three flags start false and change only through their setters.
     */
    private boolean isTopTab;
    private boolean isBottomTab;
    private boolean isBannerRunning;
    private List<VideoBean> data;

    /**
     * The boolean setters drop the is prefix; for example, setBannerRunning writes
     * isBannerRunning.
     */
    public boolean isBannerRunning() {
        return isBannerRunning;
    }

    public void setBannerRunning(boolean bannerRunning) {
        isBannerRunning = bannerRunning;
    }

    public String getAdv_img() {
        return adv_img;
    }

    public void setAdv_img(String adv_img) {
        this.adv_img = adv_img;
    }

    public String getTab_title() {
        return tab_title;
    }

    public void setTab_title(String tab_title) {
        this.tab_title = tab_title;
    }

    public String getTab_info() {
        return tab_info;
    }

    public void setTab_info(String tab_info) {
        this.tab_info = tab_info;
    }

    public String getTab_enter() {
        return tab_enter;
    }

    public void setTab_enter(String tab_enter) {
        this.tab_enter = tab_enter;
    }

    public String getTab_refresh() {
        return tab_refresh;
    }

    public void setTab_refresh(String tab_refresh) {
        this.tab_refresh = tab_refresh;
    }

    public VideoBean getBanner() {
        return banner;
    }

    public void setBanner(VideoBean banner) {
        this.banner = banner;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }


    public boolean isTopTab() {
        return isTopTab;
    }

    public void setTopTab(boolean topTab) {
        isTopTab = topTab;
    }

    public boolean isBottomTab() {
        return isBottomTab;
    }

    public void setBottomTab(boolean bottomTab) {
        isBottomTab = bottomTab;
    }

    public int getPager() {
        return pager;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's contents;
     * it is null until setData runs.
     */
    public List<VideoBean> getData() {
        return data;
    }

    public void setData(List<VideoBean> data) {
        this.data = data;
    }


}
