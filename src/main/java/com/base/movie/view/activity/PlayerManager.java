package com.base.movie.view.activity;

/**
 * Whether the selected renderer is playing; a newly selected renderer starts as not playing.
 */
public class PlayerManager {
    private static PlayerManager instance;
    private boolean playing;

    public static synchronized PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
