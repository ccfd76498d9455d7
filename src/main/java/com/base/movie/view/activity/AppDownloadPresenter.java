/*
 * Serves the AppInfoApi download lookup. With a network it returns the DownloadApi call from a
 * retrofit whose superclass was given HostConfig.faxianUrl; without one it returns
 * emptyObservable() and makes no request.
 */
package com.base.movie.view.activity;

import com.base.movie.HostConfig;
import com.base.movie.net.bean.DownLoadAppResult;

import io.reactivex.Observable;

public class AppDownloadPresenter extends BaseRemoteSource implements AppInfoApi {
    private DownloadApi downloadApi;

    public AppDownloadPresenter() {
        super(HostConfig.faxianUrl);
        setAttachLocation(true);
        downloadApi = retrofit.create(DownloadApi.class);
    }

    @Override
    public Observable<DownLoadAppResult> getAppDownload(String appId) {
        if (NetworkUtils2.isNetworkUnavailable()) return emptyObservable();
        return downloadApi.getAppDownloadInfo(appId);
    }
}
