package com.base.movie.net.bean.event;

/**
 * Asks the main screen to show the page at position.
 */
public class MainCurrentEvent {
    private int position;

    public MainCurrentEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
