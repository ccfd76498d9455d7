/*
 * Static helpers that build explicit intents and start either the web page screen or the caching
 * screen. Values travel as extras under plain string keys, so any code that reads these intents
 * must use the same spellings.
 */
package com.base.movie.manager;

import android.content.Context;
import android.content.Intent;

import com.base.movie.net.bean.VPlayResult;
import com.base.movie.view.activity.CacheingActivity;
import com.base.movie.view.activity.WebActivity;

public class ActivityLauncher {

    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Starts nothing when vPlayResult is null. Otherwise the play result goes under "video", next
     * to "id", "type" and "title".
     */
    public static void openCachingPage(Context context, String id, VPlayResult vPlayResult, String type, String title) {
        if (vPlayResult == null) return;
        Intent intent = new Intent(context, CacheingActivity.class);
        intent.putExtra("video", vPlayResult);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Same as openCachingPage, with the same null check, plus a "picUrl" extra.
     */
    public static void openCachingPageWithPic(Context context, String id, VPlayResult vPlayResult, String type, String title, String picUrl) {
        if (vPlayResult == null) return;
        Intent intent = new Intent(context, CacheingActivity.class);
        intent.putExtra("video", vPlayResult);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("picUrl", picUrl);
        context.startActivity(intent);
    }
}
