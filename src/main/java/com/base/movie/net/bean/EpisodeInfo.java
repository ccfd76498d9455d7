package com.base.movie.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One episode of a video: its title (the episode's name, e.g. its number), index, long title,
 * play url, and whether it carries a remark tag.
 */
public class EpisodeInfo implements Parcelable, Serializable {
    public static final Parcelable.Creator CREATOR = new EpisodeInfoCreator();

    private String title;
    private int index;
    private String longTitle;
    private String url;
    private boolean isRemark;

    public EpisodeInfo() {
    }

    EpisodeInfo(Parcel in) {
        title = in.readString();
        index = in.readInt();
        longTitle = in.readString();
        url = in.readString();
        isRemark = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(index);
        dest.writeString(longTitle);
        dest.writeString(url);
        dest.writeInt(isRemark ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public void setLongTitle(String longTitle) {
        this.longTitle = longTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isRemark() {
        return isRemark;
    }

    public void setRemark(boolean remark) {
        isRemark = remark;
    }
}
