/*
 * Sends every download the WebView starts to AppPackageUtils.openOrDownload, passing the URL for
 * both arguments and ignoring user agent, content disposition, MIME type and length.
 */
package com.base.movie.web;

import android.webkit.DownloadListener;

import com.base.movie.view.activity.AppPackageUtils;

public class WebDownloadListener implements DownloadListener {
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
       AppPackageUtils.openOrDownload(url,url);
    }

}
