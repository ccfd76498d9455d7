package com.base.movie.db.bean;

import android.text.TextUtils;

import com.base.movie.db.IntListConverter;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;
import java.util.Map;

/**
 * A download record. downloadState: 0 running, 1 stopped, 2 failed, 3 finished, 5 waiting, 6 to be looked
 * up again. A record stands for one episode of one video (videoId, episode).
 */
@Entity
public class DownloadVideoInfo {
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String fileUrl;
    private String picUrl;
    private String episode;
    private String videoId;
    private String type;
    private String video_type;
    private String qkid;
    private long downloadDate;
    private int downloadState;
    @Convert(converter = IntListConverter.class, columnType = String.class)
    private List<Integer> channels;
    private int currentChannelIdx;
    private boolean hls;
    private boolean loadSupeDown;
    private String strHeader;
    private String filePath;
    private long current;
    private long count;
    @Transient
    private Map<String, String> header;
    @Transient
    private boolean select;

    public DownloadVideoInfo(Long id, String title, String fileUrl, String picUrl, String episode, String videoId, String type, String video_type, String qkid, long downloadDate, int downloadState, List<Integer> channels, int currentChannelIdx, boolean hls, boolean loadSupeDown, String strHeader, String filePath, long current, long count) {
        this.id = id;
        this.title = title;
        this.fileUrl = fileUrl;
        this.picUrl = picUrl;
        this.episode = episode;
        this.videoId = videoId;
        this.type = type;
        this.video_type = video_type;
        this.qkid = qkid;
        this.downloadDate = downloadDate;
        this.downloadState = downloadState;
        this.channels = channels;
        this.currentChannelIdx = currentChannelIdx;
        this.hls = hls;
        this.loadSupeDown = loadSupeDown;
        this.strHeader = strHeader;
        this.filePath = filePath;
        this.current = current;
        this.count = count;
    }

    public DownloadVideoInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getEpisode() {
        return this.episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideo_type() {
        return this.video_type;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public String getQkid() {
        return this.qkid;
    }

    public void setQkid(String qkid) {
        this.qkid = qkid;
    }

    public long getDownloadDate() {
        return this.downloadDate;
    }

    public void setDownloadDate(long downloadDate) {
        this.downloadDate = downloadDate;
    }

    public int getDownloadState() {
        return this.downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public List<Integer> getChannels() {
        return this.channels;
    }

    public void setChannels(List<Integer> channels) {
        this.channels = channels;
    }

    public int getCurrentChannelIdx() {
        return this.currentChannelIdx;
    }

    public void setCurrentChannelIdx(int currentChannelIdx) {
        this.currentChannelIdx = currentChannelIdx;
    }

    public boolean getHls() {
        return this.hls;
    }

    public void setHls(boolean hls) {
        this.hls = hls;
    }

    public boolean getLoadSupeDown() {
        return this.loadSupeDown;
    }

    public void setLoadSupeDown(boolean loadSupeDown) {
        this.loadSupeDown = loadSupeDown;
    }

    public String getStrHeader() {
        return this.strHeader;
    }

    public void setStrHeader(String strHeader) {
        this.strHeader = strHeader;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getCurrent() {
        return this.current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getCount() {
        return this.count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public Map<String, String> getHeader() {
        return this.header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isHls() {
        return this.hls;
    }

    public boolean isLoadSupeDown() {
        return this.loadSupeDown;
    }

    public String getVideo_id() {
        return this.videoId;
    }

    public void setVideo_id(String video_id) {
        this.videoId = video_id;
    }

    public String getPic_url() {
        return this.picUrl;
    }

    public String getIndex() {
        return this.episode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadVideoInfo)) return false;
        DownloadVideoInfo that = (DownloadVideoInfo) o;
        return TextUtils.equals(videoId, that.videoId) && TextUtils.equals(episode, that.episode);
    }

    @Override
    public int hashCode() {
        return (videoId == null ? 0 : videoId.hashCode()) * 31 + (episode == null ? 0 : episode.hashCode());
    }

    @Override
    public String toString() {
        return "DownloadVideoInfo{" +
                "videoId='" + videoId + '\'' +
                ", episode='" + episode + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", downloadState=" + downloadState +
                '}';
    }
}
