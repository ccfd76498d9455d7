/*
 * Holds one decoded response with a status code, a last-timestamp string and a list of web cards,
 * read and written by Gson under the JSON keys named in the annotations.
 */
package com.base.movie.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankCardResult  {
    private int status;

    /**
     * The JSON key, not the capitalised field name, decides the mapping, so renaming the field
     * leaves parsing unchanged.
     */
    @SerializedName("last_ts")
    private String LastTimestamp;

    @SerializedName("web_card")
    private List<WebCardInfo> webCard;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLastTimestamp() {
        return LastTimestamp;
    }

    public void setLastTimestamp(String lastTimestamp) {
        LastTimestamp = lastTimestamp;
    }

    public List<WebCardInfo> getWebCard() {
        return webCard;
    }

    public void setWebCard(List<WebCardInfo> webCard) {
        this.webCard = webCard;
    }
}
