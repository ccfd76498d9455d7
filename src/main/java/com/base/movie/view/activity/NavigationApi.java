/*
 * Declares form-encoded POSTs for the navigation tabs, the scrolling header and the recommendation
 * columns, each returning a raw ResponseBody that the caller parses. Every call sends os,
 * os_version, app_version, operator and sign. getRandomTopicVideo takes timestamp as a String,
 * lists timestamp and sign first and has no last_ts; the others take a long timestamp plus
 * last_ts. getNavigationTab adds cid and getColumn adds col to pick what is fetched.
 */
package com.base.movie.view.activity;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server reads fields by name, but callers must pass arguments in each method's own order.
 * Several neighbouring parameters share a type, so a swap still compiles. getNavigationHeader,
 * getApplanmu and getSubtvip have identical parameter lists and differ only in path; getColumn is
 * that same list plus col.
 */
public interface NavigationApi {
    /**
     * 导航
     */
    @POST("app/android_v1.0.0/getNavigationTab.php")
    @FormUrlEncoded
    Observable<ResponseBody> getNavigationTab(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("cid") int cid,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign

                                             );
    /**
     * 导航滚动
     */
    @POST("app/android_v1.0.0/getNavigationHeader.php")
    @FormUrlEncoded
    Observable<ResponseBody> getNavigationHeader(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign

                                                );
    /**
     * 精品推荐，电影，电视剧栏目获得
     */
    @POST("app/android_v1.0.0/getColumn.php")
    @FormUrlEncoded
    Observable<ResponseBody> getColumn(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("col") String col

                                      );
    /**
     * 精品推荐，专题随机获得
     */
    @POST("app/android_v1.0.0/getRandomTopicVideo.php")
    @FormUrlEncoded
    Observable<ResponseBody> getRandomTopicVideo(
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("operator") String operator
                                                );
    /**
     * 精品推荐，应用栏目获得
     */
    @POST("app/android_v1.0.0/getApplanmu.php")
    @FormUrlEncoded
    Observable<ResponseBody> getApplanmu(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign

                                        );
    /**
     * 精品推荐，tv与vip获得
     */
    @POST("app/android_v1.0.0/getSubtvip.php")
    @FormUrlEncoded
    Observable<ResponseBody> getSubtvip(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign

                                       );
}
