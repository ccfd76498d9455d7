package com.base.movie.view.activity;

/**
 * Work that SystemService runs once more and then ends when it is destroyed.
 */
public interface BackgroundTask extends Runnable {
    void end();
}
