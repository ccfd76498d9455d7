/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the manager's static calls the project's
 * code makes. Plain: it knows the player that last started and the full-window player by its id.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {

    /** Id of the full-window player in the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static GSYBaseVideoPlayer current;

    /** Called by the stand-in player when it starts. */
    public static void setCurrentPlayer(GSYBaseVideoPlayer player) {
        current = player;
    }

    /**
     * Closes the full-window player of the context's activity; false when there is none.
     */
    public static boolean backFromWindowFull(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        View full = ((Activity) context).findViewById(android.R.id.content).findViewById(FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).onBackFullscreen();
            return true;
        }
        return false;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
