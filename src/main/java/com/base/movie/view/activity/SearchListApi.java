/*
 * Declares three form-encoded POSTs for search: the result list, the default screen and
 * suggestions. Each returns a raw ResponseBody and sends device_id, device_type and is_sim along
 * with os, version, timestamp, last_ts, operator and sign.
 */
package com.base.movie.view.activity;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SearchListApi {


    /**
     * getSearchList takes key last, getSearchSuggestion takes key before the device fields, and
     * getSearchDefault has no key at all. Key, device_id, device_type, operator and sign are all
     * Strings, so a call written in another method's order still compiles but sends values under
     * the wrong names.
     */
    @POST("app/android_v1.0.0/getSearchList.php")
    @FormUrlEncoded

    Observable<ResponseBody> getSearchList(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("is_sim") int is_sim,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("key") String key
                                          );

    /**
     * 搜索 默认界面
     */
    @POST("app/android_v1.0.0/getSearchDefault.php")
    @FormUrlEncoded
    Observable<ResponseBody> getSearchDefault(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim

                                             );
    /**
     * 搜索 搜索动态栏目
     */
    @POST("app/android_v1.0.0/getSearchSuggestion.php")
    @FormUrlEncoded
    Observable<ResponseBody> getSearchSuggestion(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("key") String key,
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_sim") int is_sim

                                                );
}
