package com.base.movie.view.activity;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Ranking endpoints behind RankApi (RankRemoteSource).
 */
public interface RankApi2 {

    @POST("app/android_v1.0.0/getRankCard.php")
    @FormUrlEncoded
    Observable<ResponseBody> getRankCard(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("type") int type
                                        );

    @POST("app/android_v1.0.0/getRankVideos.php")
    @FormUrlEncoded
    Observable<ResponseBody> getRankVideos(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("type") int type,
            @Field("page") int page,
            @Field("filter_id") int filter_id
                                          );
}
