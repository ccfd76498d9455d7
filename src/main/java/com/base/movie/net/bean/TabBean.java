package com.base.movie.net.bean;

import com.base.movie.db.bean.CardInfo;

import java.util.List;

/**
 * The answer of the home channel request: status 0 with the channel cards.
 */
public class TabBean {
    private int status;
    private List<CardInfo> cards;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<CardInfo> getCards() {
        return cards;
    }

    public void setCards(List<CardInfo> cards) {
        this.cards = cards;
    }

}
