/*
 * Singleton whose lifecycle and playback hooks do nothing, plus a static mapping from a category
 * name to a numeric id.
 */
package com.base.movie.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.base.movie.view.activity.Logger;

public class VideoCategoryManager {
    private static VideoCategoryManager instance = new VideoCategoryManager();
    private static Logger logger = new Logger(VideoCategoryManager.class);
    private long lastTime = 0;
    private long startTime = 0;
    private long duration = 0;

    public static VideoCategoryManager getInstance() {
        return instance;
    }

    public void onActivityStart(Activity activity) {

    }

    public void onContextAttach(Context context) {

    }

    public void onStart() {
    }

    public void onStop(int totalTime) {
    }

    public void onProgress(int currentTime) {

    }

    public void onContextDetach(Context context) {

    }

    public void onEvent(int type, String title, String categoryName, int categoryId) {
    }

    public void onError(String errorInfo) {

    }

    public void onPlay(String id, int isLocalPlay, int videoType) {

    }

    public void onMessage(String msg) {

    }

    /**
     * Maps "电影", "电视剧", "综艺" and "动漫" to 1 through 4, any other non-empty name to 5, and null or
     * empty to 0. For example, "综艺" gives 3. Matching is exact, so a name with extra spaces gives
     * 5.
     */
    public static int getCategoryId(String videoCategoryName) {
        if (!TextUtils.isEmpty(videoCategoryName)) {
            if ("电影".equals(videoCategoryName)) {
                return 1;
            } else if ("电视剧".equals(videoCategoryName)) {
                return 2;
            } else if ("综艺".equals(videoCategoryName)) {
                return 3;
            } else if ("动漫".equals(videoCategoryName)) {
                return 4;
            } else {
                return 5;
            }
        } else {
            return 0;
        }
    }
}
