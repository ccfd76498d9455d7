/*
 * Describes the playback answer for one video: a status and a MsgInfo with title, site, intro and
 * outro times, and up to three MovieInfo sources (super HD, HD and SD), each carrying a URL and
 * extra request headers. Gson fills the snake_case fields through @SerializedName and the rest by
 * field name. filterMove gathers whichever quality sources are non-null into a map keyed SHD, HD
 * and SD, from which a caller can pick. isIqying and callbackJs sit outside the parsed message and
 * have their own setters.
 */
package com.base.movie.net.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializable together with its nested classes, so a parsed result can go through Java
 * serialization; MovieInfo's header map must then hold a serializable Map implementation.
 */
public class MovieResult implements Serializable {

    private int status;

    private MsgInfo msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public MsgInfo getMsg() {
        return msg;
    }

    public void setMsg(MsgInfo msg) {
        this.msg = msg;
    }

    /**
     * isIqying has two setters, setIsIqying and setIqying, which do the same write; either can be
     * used.
     */
    public boolean isIqying() {
        return isIqying;
    }

    public void setIsIqying(boolean isq) {
        this.isIqying = isq;
    }

    public String getCallbackJs() {
        return callbackJs;
    }

    public void setCallbackJs(String callbackJs) {
        this.callbackJs = callbackJs;
    }

    public void setIqying(boolean isq) {
        this.isIqying = isq;
    }

    // 是否是爱奇艺电影
    @Expose
    private boolean isIqying;

    /**
     * Script text held with the result; nothing in this class runs or checks it.
     */
    @Expose
    private String callbackJs;

    /**
     * Static nested, so Gson and callers can create it without a MovieResult instance.
     */
    public static class MsgInfo implements Serializable {
        private String qkid;
        private String title;
        @SerializedName("time_length")
        private int timeLength;
        @SerializedName("total_size")
        private int totalSize;
        private String type;
        private String site;           // 站点名称
        private String logo;           // 站点logo
        private int start_time;       // 片头时间
        private int end_time;         // 片尾时间
        /**
         * The field names SuperHD, HD and SD start with capitals, so under default naming the JSON
         * keys must match that case exactly.
         */
        private MovieInfo SuperHD;    // 超清视频源
        private MovieInfo HD;         // 高清视频源
        private MovieInfo SD;         // 标清视频源
        private List<String> playfroms;
        private String pic;           // 电影首页image
        private int cypher;
        @Expose
        private String from;

        private String video_type;
        private boolean isvip;
        private String excess;

        public int getCypher() {
            return cypher;
        }

        public void setCypher(int cypher) {
            this.cypher = cypher;
        }

        public String getVideo_type() {
            return video_type;
        }

        public void setVideo_type(String video_type) {
            this.video_type = video_type;
        }

        /**
         * currentfrom is a single int and activefrom a list of ints; the class keeps them
         * independent and does not check that one appears in the other.
         */
        public int getCurrentfrom() {
            return currentfrom;
        }

        public void setCurrentfrom(int currentfrom) {
            this.currentfrom = currentfrom;
        }

        public List<Integer> getActivefrom() {
            return activefrom;
        }

        public void setActivefrom(List<Integer> activefrom) {
            this.activefrom = activefrom;
        }

        private int currentfrom;
        private List<Integer> activefrom;

        public String getExcess() {
            return excess;
        }

        public void setExcess(String excess) {
            this.excess = excess;
        }

        @Expose
        private int lastDuration;


        private String priority_down;
        private int is_share;

        public int getTimeLength() {
            return timeLength;
        }

        public void setTimeLength(int timeLength) {
            this.timeLength = timeLength;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * index is a String even though it names an episode, so callers parse it themselves.
         */
        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        private String index;         // 视频源的第几集

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public MovieInfo getSuperHD() {
            return SuperHD;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSuperHD(MovieInfo superHD) {
            SuperHD = superHD;
        }

        public MovieInfo getHD() {
            return HD;
        }

        public void setHD(MovieInfo superHD) {
            HD = superHD;
        }

        public MovieInfo getSD() {
            return SD;
        }

        public void setSD(MovieInfo superHD) {
            SD = superHD;
        }


        public int getLastDuration() {
            return lastDuration;
        }

        public void setLastDuration(int lastDuration) {
            this.lastDuration = lastDuration;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        /**
         * Creates infoHashMap on first use, then puts each non-null source under SHD, SD or HD.
         * Entries are only added or overwritten, never removed, so every call returns the same map
         * and a source set to null after an earlier call stays in it. Example: with only HD and SD
         * set, the first call gives {SD, HD}; after setSuperHD(x), a second call gives three
         * entries in the same map object.
         */
        public HashMap<String, MovieInfo> filterMove() {
            // Lazy creation keeps a map that Gson may already have filled from an infoHashMap key,
            // and reuses it on later calls.
            if (infoHashMap==null){
                infoHashMap=new HashMap<>();
            }
            if (SuperHD != null) infoHashMap.put("SHD", SuperHD);
            if (SD != null) infoHashMap.put("SD", SD);
            if (HD != null) infoHashMap.put("HD", HD);
            return infoHashMap;
        }

        /**
         * Public and not transient, so Gson writes it under the key infoHashMap and Java
         * serialization stores it; it is null until filterMove runs or a value is assigned.
         */
        public HashMap<String, MovieInfo> infoHashMap;

        public String getQkid() {
            return qkid;
        }

        public void setQkid(String qkid) {
            this.qkid = qkid;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public List<String> getPlayfroms() {
            return playfroms;
        }

        public void setPlayfroms(List<String> playfroms) {
            this.playfroms = playfroms;
        }

        public boolean isIsvip() {
            return isvip;
        }

        public void setIsvip(boolean isvip) {
            this.isvip = isvip;
        }

        public String getPktop() {
            return pktop;
        }

        public void setPktop(String pktop) {
            this.pktop = pktop;
        }

        private String pktop;

        public String getPriority_down() {
            return priority_down;
        }

        public void setPriority_down(String priority_down) {
            this.priority_down = priority_down;
        }

        public int getIs_share() {
            return is_share;
        }

        public void setIs_share(int is_share) {
            this.is_share = is_share;
        }
    }

    /**
     * One playable source: a URL plus the headers its request needs, with seconds and number as
     * plain ints that the class does not interpret.
     */
    public static class MovieInfo implements Serializable {

        private String url;         // 该视频源的url
        private int seconds;
        private int number;

        /**
         * Maps header names to values; the getter returns the stored map itself, so a caller
         * adding entries changes this source.
         */
        private Map<String, String> header; // 所需添加header请求头信息

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getSeconds() {
            return seconds;
        }

        public void setSeconds(int seconds) {
            this.seconds = seconds;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public Map<String, String> getHeader() {
            return header;
        }

        public void setHeader(Map<String, String> header) {
            this.header = header;
        }
    }
}
