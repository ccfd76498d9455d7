package com.base.movie.view.activity;

import com.base.movie.net.bean.DownLoadAppResult;

import io.reactivex.Observable;

/**
 * App download info. AppDownloadPresenter implements it.
 */
public interface AppInfoApi {

    Observable<DownLoadAppResult> getAppDownload(String appId);
}
