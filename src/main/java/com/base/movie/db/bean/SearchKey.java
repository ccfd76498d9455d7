package com.base.movie.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A search key the user searched for.
 */
@Entity
public class SearchKey {
    @Id(autoincrement = true)
    private Long id;
    private String key;

    public SearchKey(Long id, String key) {
        this.id = id;
        this.key = key;
    }

    public SearchKey() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
