/*
 * Singleton whose reporting methods accept event data but do nothing with it, so every call is a
 * no-op.
 */
package com.base.movie.manager;

import com.base.movie.view.activity.Logger;

public class EventReporter {
    /**
     * Created eagerly when the class loads; getInstance returns this same object on every call.
     */
    private static EventReporter instance = new EventReporter();
    private static Logger logger = new Logger(VideoCategoryManager.class);

    public static EventReporter getInstance() {
        return instance;
    }

    public void onStart() {

    }

    public void onEvent(String eventId) {

    }

    public void onEventCount(String eventId, int count) {
    }

    public void onEventDetail(String eventId, String videoTitle, String categoryName, String id) {
    }

    public void onRatio(int ratio, float notePosition) {

    }

    public void onEventRange(String s, int currentTime, int v) {

    }

    public void onTiming(String eventName, int eventNameId, int eventId) {
    }
}
