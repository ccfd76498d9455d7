package com.base.movie.net.bean.event;

/**
 * Asks the home page to show the channel tab at index.
 */
public class HomeDataCurrentEvent {
    private int index;

    public HomeDataCurrentEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
