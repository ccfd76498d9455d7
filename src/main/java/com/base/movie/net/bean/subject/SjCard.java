package com.base.movie.net.bean.subject;

import com.base.movie.net.bean.depot.Card;

import java.util.List;

/**
 * The answer of the topic tabs request: status 0 with the tabs.
 */
public class SjCard {
    private int status;
    private List<Card> cards;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

}
