package com.base.movie.view.activity;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;

/**
 * Prepares a sign-in screen: the share SDK is bound to the activity before a login starts, so the
 * authorization result can come back to it.
 */
public class ActivityHelper {

    public static void init(Activity activity) {
        UMShareAPI.get(activity);
    }
}
