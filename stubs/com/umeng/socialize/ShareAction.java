/*
 * Stand-in for Umeng share and sign-in (com.umeng.socialize), an SDK no registry here serves. Plain:
 * a share reports to its listener as shared; sign-in completes with the profile handed to
 * UMShareAPI.setPlatformProfile (by the run or a test) and is cancelled when none was given.
 * share() reports to the callback (on the main thread, after the call returns) as shared on the set
 * platform; open() shares on the first platform of the display list (the board's first choice).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private String text;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Log.i("ShareAction", "share to " + platform + ": " + text + " " + (media == null ? "" : media.toUrl()));
        final SHARE_MEDIA sharedOn = platform;
        final UMShareListener listener = callback;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onStart(sharedOn);
                listener.onResult(sharedOn);
            });
        }
    }

    public void open() {
        if (displayList.length > 0) {
            platform = displayList[0];
            share();
        }
    }

    public void close() {
    }
}
