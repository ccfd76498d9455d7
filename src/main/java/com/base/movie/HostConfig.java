/*
 * Holds the server base URLs as public mutable statics. Most page and subdomain URLs are built
 * from host twice: once when the class loads, and again on each setHost call with a non-empty
 * host. A new host-based URL must be built in both places, or it keeps the load-time host.
 */
package com.base.movie;

import android.text.TextUtils;

public class HostConfig {
       public static String host = "movie-host.example:88";
    public static String hostAlt = "movie-host.example:88";
    public static String hostBackup = "movie-host.example:88";

    public static String adServerUrl = "http://adserver.example:82/";
    public static String mirrorUrl = "http://mirror-host.example:82/";
    public static String mirrorUrlAlt = "http://mirror-host.example:82/";
    public static String contentApiUrl = "http://content-host.example/";
    public static String gameCenterUrl = "http://games-host.example:82/";
    public static String ipLookupUrl = "http://int.dpool.sina.com.cn/iplookup/iplookup.php?format=js";
    public static String ipTaobaoUrl = "http://ip.taobao.com/service/getIpInfo.php?ip=203.0.113.159";

    /**
     * These initializers run in order after host, so they start from its initial value.
     */
    public static String aadUrl = "http://aad."+host+"/";

    public static String baseUrl = "http://" + host + "/";
    public static String faxianUrl = "http://faxian."+hostBackup+"/";
    public static String tgUrl = "http://tg." + host + "/";
    public static String liveUrl = "http://live." + host + "/";
    public static String anewsUrl = "http://anews." + host + "/";
    public static String appUrl = "http://app." + host + "/";
    public static String userbackPageUrl = "http://" + host + "/userback/needPagel.html";
    public static String userbackYsUrl = "http://" + host + "/userbackYs/index.html";
    public static String disclaimerUrl = "http://" + host + "/userback/disclaimer.html";
    public static String playUrl = "http://" + host + "/online/play.html";
    public static String landzxcUrl = "http://landzxc." + host + "/";
    public static String defaultActivityUrl = "http://" + host + "/activity/index.html";


    public static void setHost(String host) {
        // A null or empty host is ignored, and every URL keeps its current value. hostAlt,
        // hostBackup, adServerUrl and ipTaobaoUrl are never touched here.
        if (TextUtils.isEmpty(host)) {
            return;
        }
        HostConfig.host = host;

        aadUrl = "http://aad."+HostConfig.host+"/";
        baseUrl = "http://" + HostConfig.host + "/";

        // hostBackup does not change here, so faxianUrl is rebuilt with the same value.
        faxianUrl = "http://faxian."+hostBackup+"/";

        // These three, and ipLookupUrl below, are reset to fixed values that do not depend on
        // host.
        mirrorUrl = "http://mirror-host.example:82/";

        mirrorUrlAlt = "http://mirror-host.example:82/";

        contentApiUrl = "http://content-host.example/";

        // Each derived URL adds a subdomain or a path to host. For a host h, tgUrl gets the host
        // tg.h, and playUrl gets the path /online/play.html on h.
        tgUrl = "http://tg." + HostConfig.host + "/";
        liveUrl = "http://live." + HostConfig.host + "/";
        anewsUrl = "http://anews." + HostConfig.host + "/";
        appUrl = "http://app." + HostConfig.host + "/";
        userbackPageUrl = "http://" + HostConfig.host + "/userback/needPagel.html";
        userbackYsUrl = "http://" + HostConfig.host + "/userbackYs/index.html";

        disclaimerUrl = "http://" + HostConfig.host + "/userback/disclaimer.html";

        // Unlike its load-time value, gameCenterUrl is now built from host, under a fixed numeric
        // subdomain with a query string.
        gameCenterUrl = "http://1111." + HostConfig.host + "/?r=haowan/default/index";

        ipLookupUrl = "http://int.dpool.sina.com.cn/iplookup/iplookup.php?format=js";

        playUrl = "http://" + HostConfig.host + "/online/play.html";
        landzxcUrl = "http://landzxc." + HostConfig.host + "/";
        defaultActivityUrl = "http://" + HostConfig.host + "/activity/index.html";
    }


}
