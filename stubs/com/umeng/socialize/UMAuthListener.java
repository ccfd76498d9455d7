/*
 * Stand-in for Umeng share and sign-in (com.umeng.socialize), an SDK no registry here serves. Plain:
 * a share reports to its listener as shared; sign-in completes with the profile handed to
 * UMShareAPI.setPlatformProfile (by the run or a test) and is cancelled when none was given.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
