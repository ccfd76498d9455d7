/*
 * Declares a static notifyMessage hook taking a listener, URL and message.
 */
package com.base.movie.download;

public abstract class DownloadNotifier {

    public static void notifyMessage(DownloadListener2 downloadListener, String url, String msg){
    }

}
