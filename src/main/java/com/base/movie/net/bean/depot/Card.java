package com.base.movie.net.bean.depot;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One filter choice of a depot (a genre, an area or a time), shown as a chip in the film depot. A
 * stored card belongs to one list of one DpCard: the matching *DpId holds that DpCard's id.
 */
@Entity
public class Card {
    @Id(autoincrement = true)
    private Long cardId;
    private String id;
    private String title;
    private Long genresDpId;
    private Long areaDpId;
    private Long timeDpId;

    public Card(Long cardId, String id, String title, Long genresDpId, Long areaDpId, Long timeDpId) {
        this.cardId = cardId;
        this.id = id;
        this.title = title;
        this.genresDpId = genresDpId;
        this.areaDpId = areaDpId;
        this.timeDpId = timeDpId;
    }

    public Card() {
    }

    public Long getCardId() {
        return this.cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getGenresDpId() {
        return this.genresDpId;
    }

    public void setGenresDpId(Long genresDpId) {
        this.genresDpId = genresDpId;
    }

    public Long getAreaDpId() {
        return this.areaDpId;
    }

    public void setAreaDpId(Long areaDpId) {
        this.areaDpId = areaDpId;
    }

    public Long getTimeDpId() {
        return this.timeDpId;
    }

    public void setTimeDpId(Long timeDpId) {
        this.timeDpId = timeDpId;
    }
}
