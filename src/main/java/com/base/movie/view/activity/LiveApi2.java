package com.base.movie.view.activity;

import com.base.movie.net.bean.live.LiveResult;
import com.base.movie.net.bean.live.LiveVideo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 电影
 */

public interface LiveApi2 {
    /**
     * 获得标签，国家，推荐频道
     */
    @POST("index.php?r=api/piaohua/GetPiaohuaIndex")
    @FormUrlEncoded
    Observable<LiveResult> getPiaohuaIndex(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("sign") String sign
                                          );
    /**
     * 影视频道播放地址
     */
    @POST("index.php?r=api/piaohua/GetPlayUrl")
    @FormUrlEncoded
    Observable<LiveVideo> getPlayUrl(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("id") String id,
            @Field("operator") String operator,
            @Field("sign") String sign
                                    );
}
