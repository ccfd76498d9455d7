package com.base.movie.net.bean;

import com.base.movie.net.bean.depot.Card;

import java.util.List;

/**
 * The channel cards of the news feed page: code 1 with the cards.
 */
public class BaiduCard {
    private int code;
    private List<Card> cards;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

}
