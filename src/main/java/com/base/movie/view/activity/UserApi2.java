package com.base.movie.view.activity;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sign-in and watch-list endpoints behind UserApi (UserRemoteSource).
 */
public interface UserApi2 {

    @POST("app/android_v1.0.0/getUser.php")
    @FormUrlEncoded
    Observable<ResponseBody> getUser(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("platform") int platform,
            @Field("uid") String uid,
            @Field("name") String name,
            @Field("head_url") String head_url
                                    );

    @POST("app/android_v1.0.0/addCollect.php")
    @FormUrlEncoded
    Observable<ResponseBody> addCollect(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("uid") String uid,
            @Field("video_id") String video_id,
            @Field("title") String title,
            @Field("sub_title") String sub_title,
            @Field("img") String img,
            @Field("index") String index
                                       );

    @POST("app/android_v1.0.0/getCollectList.php")
    @FormUrlEncoded
    Observable<ResponseBody> getCollectList(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("uid") String uid
                                           );

    @POST("app/android_v1.0.0/removeCollects.php")
    @FormUrlEncoded
    Observable<ResponseBody> removeCollects(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("uid") String uid,
            @Field("ids") String ids
                                           );
}
