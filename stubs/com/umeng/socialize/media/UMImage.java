/*
 * Stand-in for Umeng share and sign-in (com.umeng.socialize), an SDK no registry here serves. Plain:
 * a share reports to its listener as shared; sign-in completes with the profile handed to
 * UMShareAPI.setPlatformProfile (by the run or a test) and is cancelled when none was given.
 * An image to share: a bitmap or an image url.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private Bitmap bitmap;
    private String url;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
