package com.base.movie.view.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-looper handler of the video detail screen, used for its delayed posts; onDestroy drops
 * whatever is still pending.
 */
class VideoDetailHandler extends Handler {
    final VideoDetailActivity activity;

    VideoDetailHandler(VideoDetailActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }
}
