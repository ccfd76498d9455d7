package com.base.movie.view.activity;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Topic endpoints behind SubjectApi (SubjectRemoteSource).
 */
public interface SubjectApi2 {

    @POST("app/android_v1.0.0/getSubjectList.php")
    @FormUrlEncoded
    Observable<ResponseBody> getSubjectList(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("type") int type,
            @Field("page") int page,
            @Field("size") int size
                                           );

    @POST("app/android_v1.0.0/getSubjectDetail.php")
    @FormUrlEncoded
    Observable<ResponseBody> getSubjectDetail(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("id") int id
                                             );

    @POST("app/android_v1.0.0/getSubjectCard.php")
    @FormUrlEncoded
    Observable<ResponseBody> getSubjectCard(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign
                                           );
}
