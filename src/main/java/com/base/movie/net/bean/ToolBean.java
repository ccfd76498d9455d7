package com.base.movie.net.bean;

import com.base.movie.net.bean.depot.DKey;
import com.google.gson.annotations.SerializedName;

/**
 * A shortcut of a home block: where it leads (type, url or channel cid) and the depot filters it opens.
 */
public class ToolBean {
    private String cid;
    private String name;
    private String type;
    private String url;
    private String img;
    private String title;
    private String col;
    private String nav;
    @SerializedName("depot_key")
    private DKey dKey;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCol() {
        return col;
    }

    public String getNav() {
        return nav;
    }

    public DKey getdKey() {
        return dKey;
    }

    public void setdKey(DKey dKey) {
        this.dKey = dKey;
    }

}
