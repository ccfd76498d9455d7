package com.base.movie.view.activity;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The background (I/O) scheduler, under the names its callers use.
 */
public class IoScheduler {

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler get() {
        return io();
    }

    public static Scheduler getScheduler() {
        return io();
    }

    public static Scheduler getInstance() {
        return io();
    }

    public static Scheduler getBackgroundScheduler() {
        return io();
    }
}
