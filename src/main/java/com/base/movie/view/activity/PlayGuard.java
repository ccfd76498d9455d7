/*
 * Single-method contract that reports whether playback may proceed.
 */
package com.base.movie.view.activity;

public interface PlayGuard {
    boolean canPlay();
}
