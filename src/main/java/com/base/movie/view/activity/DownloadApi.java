/*
 * Declares a GET whose relative path is only a query string; appid is appended to it as a second
 * query parameter.
 */
package com.base.movie.view.activity;

import com.base.movie.net.bean.DownLoadAppResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DownloadApi {
    /**
     * 获得应用下载地址
     */
    @GET("?r=haowan/Default/appdown")
    Observable<DownLoadAppResult> getAppDownloadInfo(@Query("appid")String appid);

}
