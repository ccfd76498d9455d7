/*
 * Stand-in for Umeng share and sign-in (com.umeng.socialize), an SDK no registry here serves. Plain:
 * a share reports to its listener as shared; sign-in completes with the profile handed to
 * UMShareAPI.setPlatformProfile (by the run or a test) and is cancelled when none was given.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> profile;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * The profile the next sign-ins complete with (keys as the platform sends them, e.g. "uid",
     * "name", "gender", "iconurl", "openid"); null makes sign-in cancelled.
     */
    public static void setPlatformProfile(Map<String, String> platformProfile) {
        profile = platformProfile;
    }

    /**
     * Answers on the main thread, after the call returns, as the platform's sign-in screen would.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        final Map<String, String> given = profile == null ? null : new HashMap<>(profile);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (given == null) {
                listener.onCancel(platform, ACTION_GET_PROFILE);
            } else {
                listener.onComplete(platform, ACTION_GET_PROFILE, given);
            }
        });
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onComplete(platform, ACTION_DELETE, null);
        }
    }

    /**
     * Results of the platforms' own screens; the stand-in opens none.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
