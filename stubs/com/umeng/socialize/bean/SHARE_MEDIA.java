/*
 * Stand-in for Umeng share and sign-in (com.umeng.socialize), an SDK no registry here serves. Plain:
 * a share reports to its listener as shared; sign-in completes with the profile handed to
 * UMShareAPI.setPlatformProfile (by the run or a test) and is cancelled when none was given.
 * The share and sign-in platforms the code names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SINA, SMS, EMAIL, FLICKR, FOURSQUARE, TUMBLR,
    POCKET, PINTEREST, INSTAGRAM, GOOGLEPLUS, YNOTE, EVERNOTE, MORE
}
