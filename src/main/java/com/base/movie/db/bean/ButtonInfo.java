/*
 * Holds one button's title, type and jump target, parsed from JSON, with the depot key read from
 * its JSON name depot_key.
 */
package com.base.movie.db.bean;

import com.base.movie.net.bean.depot.DKey;
import com.google.gson.annotations.SerializedName;

public class ButtonInfo {

    /**
     * id is kept as text and converted on each access. getId parses it with Long.valueOf, so a
     * null or non-numeric id throws NumberFormatException. setId stores 42 as "42".
     */
    private String id;
    private String title;
    private String type;
    private String jump_url;
    private String jump_col;
    /**
     * The default is "-1", so getJump_cid returns -1 when the JSON has no jump_cid. A non-numeric
     * value makes getJump_cid throw NumberFormatException.
     */
    private String jump_cid="-1";
    @SerializedName("depot_key")
    private DKey dKey;


    public Long getId() {
        return Long.valueOf(id);
    }

    public void setId(Long id) {
        this.id = String.valueOf(id);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public int getJump_cid() {
        return Integer.valueOf(jump_cid);
    }

    public void setJump_cid(int jump_cid) {
        this.jump_cid = String.valueOf(jump_cid);
    }

    public DKey getdKey() {
        return dKey;
    }

    public void setdKey(DKey dKey) {
        this.dKey = dKey;
    }

    /**
     * Leaves out jump_col and dKey.
     */
    @Override
    public String toString() {
        return "ButtonInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", jump_url='" + jump_url + '\'' +
                ", jump_cid=" + jump_cid +
                '}';
    }

    public String getJump_col() {
        return jump_col;
    }

    public void setJump_col(String jump_col) {
        this.jump_col = jump_col;
    }
}
